/*
 * Turns system state, firmware version or operational mode, together with state information, into
 * dialog content, and reports the current locale.
 */
package app.state

import app.config2.DialogInfo
import app.config2.SystemStateInformation
import app.system.SystemState
import device.status.OperationalMode
import java.util.Locale

interface StateFormatter {
    fun formatState(stateInfo: SystemStateInformation, state: SystemState): DialogInfo

    fun formatVersion(stateInfo: SystemStateInformation, version: String): DialogInfo

    fun formatMode(stateInfo: SystemStateInformation, mode: OperationalMode): DialogInfo

    fun currentLocale(): Locale
}
