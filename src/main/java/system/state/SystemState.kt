/*
 * A system status snapshot; name uses app.system.SystemState, a different type from this class
 * despite the shared simple name.
 */
package system.state

import device.status.OperationalMode
import device.status.Severity
import java.time.Instant

data class SystemState(
    val name: app.system.SystemState?,
    val lastContact: Instant?,
    val firmwareVersion: String,
    val severity: Severity,
    val guiVersion: Int,
    val operatingMode: OperationalMode,
)
