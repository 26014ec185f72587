/*
 * Maps each MainControllerState to a drawable and a string resource. Both whens cover the enum
 * without an else branch, so a new state breaks compilation until it is mapped.
 */
package app.ui.details

import com.bradefen.R
import device.status.MainControllerState

/**
 * The icon and the label that show a battery inverter's state.
 */
object StateResources {

    fun iconRes(state: MainControllerState): Int = when (state) {
        MainControllerState.NORMALBETRIEB -> R.drawable.ic_check_circle_green
        // These two states share an icon, but labelRes gives them different labels.
        MainControllerState.OFFLINE, MainControllerState.AUSGESCHALTET -> R.drawable.ic_offline
        // An unknown state gets the same icon as an error.
        MainControllerState.FEHLER, MainControllerState.UNKNOWN -> R.drawable.error_icon
    }

    fun labelRes(state: MainControllerState): Int = when (state) {
        MainControllerState.NORMALBETRIEB -> R.string.system_state_running
        MainControllerState.OFFLINE -> R.string.system_state_offline
        MainControllerState.AUSGESCHALTET -> R.string.inverter_state_switched_off
        MainControllerState.FEHLER -> R.string.system_state_error
        MainControllerState.UNKNOWN -> R.string.general_unknown
    }
}
