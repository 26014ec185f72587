package app.demo

import control.Switch

/**
 * The demo mode switch: demo mode is on while the switch is stopped (the demo access is set).
 */
interface DemoModeRepository : Switch {
    fun isDemoModeEnabled(): Boolean = isStopped()

    fun isDemoModeRunning(): Boolean = isStopped()
}
