package callback

/**
 * Supplies a value on request.
 */
interface Provider {


    /**
     * Returns the provided value.
     */
    fun get() : Result<Unit>
}
