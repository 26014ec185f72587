package control

/**
 * Utility to switch the system on and off
 */
interface Switch {
    fun start()
    fun isRunning(): Boolean
    /**
     * isStopped is declared apart from isRunning, so implementations need not make it the exact
     * negation.
     */
    fun stop()
    fun isStopped(): Boolean
}
