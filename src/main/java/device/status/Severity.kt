/*
 * Levels rise from INFO to FATAL, and UNKNOWN comes last, so ordinal comparisons rank it highest.
 */
package device.status

enum class Severity {
    INFO,
    WARNING,
    ERROR,
    FATAL,
    UNKNOWN
}
