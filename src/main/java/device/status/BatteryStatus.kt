/*
 * Enumerates five battery conditions, from OK through ERROR.
 */
package device.status

enum class BatteryStatus {
    OK,
    EMPTY,
    FULL,
    WARNING,
    ERROR
}
