/*
 * Enumerates operational modes; UNKNOWN is declared as the last constant.
 */
package device.status

enum class OperationalMode {
    REMOTE_SHUTDOWN,
    REDUCED_OPERATION_AREA,
    FULL_OPERATION,
    COM70,
    UNKNOWN;
}
