/*
 * Turns a backend system status into the domain `SystemState`, filling in defaults for absent
 * fields.
 */
package battery.status

import com.bradefen.data.models.system.SystemStatusDto
import device.status.OperationalMode
import device.status.Severity
import system.state.SystemState

/**
 * Maps the backend's system status; names it does not know become UNKNOWN.
 */
object SystemStatusMapper {

    /**
     * Missing firmware becomes "", a missing severity UNKNOWN and a missing GUI version 0. The
     * operating mode must equal an `OperationalMode` name exactly, case included, or it becomes
     * UNKNOWN.
     */
    fun map(dto: SystemStatusDto): SystemState = SystemState(
        name = dto.name.parseState(),
        lastContact = dto.lastContact,
        firmwareVersion = dto.firmwareVersion ?: "",
        severity = dto.severity ?: Severity.UNKNOWN,
        guiVersion = dto.guiVersion ?: 0,
        operatingMode = OperationalMode.entries.firstOrNull { it.name == dto.operatingMode } ?: OperationalMode.UNKNOWN,
    )
}
