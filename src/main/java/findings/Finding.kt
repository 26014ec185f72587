package findings

/**
 * The base class for all findings.
 */
abstract class Finding : Comparable<Finding> {

    /**
     * The severity of the finding, ordering is important.
     */
    abstract val severity: Severity

    /**
     * Returns whether or not the finding is suppressed.
     */
    abstract val isSuppressed: Boolean

    /**
     * Compares this and [other]
     *
     * Returns zero if this object is equal to the specified [other] object,
     * a negative number if it's less than [other], or a positive number
     * if it's greater than [other].
     *
     */
    override fun compareTo(other: Finding): Int =
        severity.compareTo(other.severity).let { result ->
            /*
            Findings are compared by the declaration order of their Severity:
                WARNING < ERROR < HIDDEN

            If the severities are equal, this finding isn't suppressed and the other
            finding is, 1 is returned; in the reverse case -1 is returned. In every other case the result of the
            severity comparison is returned.
             */
            if (result == 0 && !isSuppressed && other.isSuppressed) {
                // An unsuppressed finding ranks above a suppressed one of equal severity. For
                // example, ERROR compared with a suppressed ERROR gives 1.
                1
            } else if (result == 0 && isSuppressed && !other.isSuppressed) {
                -1
            } else {
                result
            }
        }
}
