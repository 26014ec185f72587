package findings

/**
 * The severity of a finding; severities compare by their declaration order.
 */
enum class Severity {
    /**
     * Reordering these entries changes how findings compare and sort.
     */
    WARNING,

    ERROR,

    HIDDEN
}
