/*
 * Picks the dialog information to show for the device's current MCU state. resolveState reads the
 * configured entries from AppConfig and returns NoInfo when that list or the state is null.
 * Otherwise findStateInfo walks the entries in list order and formats the first enabled one whose
 * matching MCU field is present through StateFormatter. SystemInfoState carries either no result
 * or the chosen DialogInfo.
 */
package app.system.state

import logging.Logger
import app.analytics2.AppConfig
import app.config2.DialogInfo
import app.config2.SystemStateInformation
import app.state.StateFormatter
import device.status.McuState

class SystemInfoProvider(
    private val remoteConfigRepository: AppConfig,
    private val localizationRepository: StateFormatter,
) {
    companion object {}

    sealed class SystemInfoState {
        data object NoInfo : SystemInfoState()
        class Available(val information: DialogInfo) : SystemInfoState()
    }

    fun resolveState(mcuState: McuState?): SystemInfoState {

        val deviceTypes = remoteConfigRepository.getDeviceTypes()
        // Either null input ends early with NoInfo, and the config list is checked before the
        // state.
        val validState = deviceTypes ?: return SystemInfoState.NoInfo
        val validMcuState = mcuState ?: return SystemInfoState.NoInfo

        val result = findStateInfo(validMcuState, validState)
        return if (result != null)
            SystemInfoState.Available(result)
        else
            SystemInfoState.NoInfo
    }

    // Returns the information of the first enabled entry that yields one
    private fun findStateInfo(
        mcuState: McuState,
        systemStateInfos: List<SystemStateInformation>
    ): DialogInfo? {
        // Entries are tried in list order and the first non-null result returns at once, so later
        // entries are never formatted.
        systemStateInfos.forEach {
            if (!it.enabled) return@forEach

            // Matches on the type's name string; a null MCU field yields null, so that entry is
            // skipped rather than failing.
            val result = when (it.type.name) {
                "firmware_version" ->
                    mcuState.firmwareVersion?.let { version -> localizationRepository.formatVersion(it, version) }
                "mcu_operational_mode" ->
                    mcuState.operationalMode?.let { mode -> localizationRepository.formatMode(it, mode) }
                "main_controller_state_name" ->
                    mcuState.mainControllerState?.state?.let { state -> localizationRepository.formatState(it, state) }
                else -> {
                    // An unknown type is logged, not thrown, and the loop moves on.
                    Logger.d(
                        IllegalArgumentException(
                            "RemoteConfig was configurated with a unknown information type: ${it.type.name}"
                        )
                    )
                    null
                }
            }

            if (result != null) return result
        }
        return null
    }
}
