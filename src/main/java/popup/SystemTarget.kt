/*
 * Enumerates the system values a PopupInformation can list in systemTargets.
 */
package popup

enum class SystemTarget {
    V2,
    V3,
    H4,
    E4,
    P4,
    ANY,
    UNKNOWN
}
