package findings

/**
 * Finding whose suppression is decided by [isSuppressedByDefault].
 */
abstract class SuppressibleFinding : Finding() {

    /**
     * `true` if [isSuppressedByDefault] is `true`.
     */
    override val isSuppressed: Boolean
        get() = isSuppressedByDefault()

    /**
     * Returns whether or not the finding is suppressed by default.
     */
    open fun isSuppressedByDefault(): Boolean = false
}
