/*
 * Enumerates main controller states, including UNKNOWN and OFFLINE.
 */
package device.status

enum class MainControllerState {
    UNKNOWN, OFFLINE, AUSGESCHALTET, NORMALBETRIEB, FEHLER
}
