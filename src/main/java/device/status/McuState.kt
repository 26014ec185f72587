package device.status

import app.system.SystemDetails.Mcu.MainControllerState

/**
 * This state type is imported from SystemDetails.Mcu, not the same-named device.status enum.
 */
data class McuState(
    val mainControllerState: MainControllerState?,
    val operationalMode: OperationalMode?,
    val firmwareVersion: String?,
)
