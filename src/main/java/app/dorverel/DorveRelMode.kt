/*
 * Mode values for a dorveRel configuration; UNKNOWN sits beside deactivated, manual and auto.
 */
package app.dorverel

enum class DorveRelMode {
    DEACTIVATED,
    MANUAL,
    AUTO,
    UNKNOWN
}
