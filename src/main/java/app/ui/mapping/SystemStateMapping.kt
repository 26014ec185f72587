package app.ui.mapping

import app.system.SystemDetails.PowerBase.PowerBaseState
import app.ui.details.StatusItem.ColorCombination
import app.ui.details.StatusItem.Description
import com.bradefen.R
import device.status.Severity
import system.state.SystemState

/**
 * How a system's state is shown: its text, its colours and the explanation behind it. An offline
 * main controller is shown as offline whatever the severity; otherwise the severity decides.
 */
private enum class StateLook(val textRes: Int, val colors: ColorCombination, val description: Description?) {
    RUNNING(R.string.system_state_running, ColorCombination(R.color.white, R.color.successColor), null),
    WARNING(R.string.system_state_warning, ColorCombination(R.color.black, R.color.color_FACF39),
        Description(R.string.system_state_warning, R.string.system_state_warning_description)),
    ERROR(R.string.system_state_error, ColorCombination(R.color.white, R.color.errorColor),
        Description(R.string.system_state_error, R.string.system_state_error_description)),
    OFFLINE(R.string.system_state_offline, ColorCombination(R.color.white, R.color.gray),
        Description(R.string.system_state_offline, R.string.system_state_offline_description)),
    UNKNOWN(R.string.general_unknown, ColorCombination(R.color.white, R.color.gray), null),
}

private fun SystemState.look(): StateLook = when {
    name?.name?.startsWith("OFFLINE") == true -> StateLook.OFFLINE
    severity == Severity.INFO -> StateLook.RUNNING
    severity == Severity.WARNING -> StateLook.WARNING
    severity == Severity.ERROR || severity == Severity.FATAL -> StateLook.ERROR
    else -> StateLook.UNKNOWN
}

fun systemStateTextRes(systemState: SystemState): Int = systemState.look().textRes

fun systemStateColorCombination(systemState: SystemState): ColorCombination = systemState.look().colors

fun systemStateDescription(systemState: SystemState): Description? = systemState.look().description

/** A text with one placeholder, for the time since when the power base is online or offline. */
fun powerBaseStateTextRes(state: PowerBaseState): Int =
    if (state.isOnline) R.string.power_base_online_since else R.string.power_base_offline_since

fun powerBaseStateColorCombination(state: PowerBaseState): ColorCombination =
    if (state.isOnline) StateLook.RUNNING.colors else StateLook.OFFLINE.colors
