/*
 * Maps each WallboxStatus to the string resource id shown for it. The when is an expression
 * without an else branch, so it must cover every WallboxStatus value; a newly added status fails
 * to compile here until it gets a branch. Callers receive an id, not text, and must resolve it
 * with a Context.
 */
package com.bradefen.ui.privorio

import charging.WallboxStatus
import com.bradefen.R

internal fun WallboxStatus.stringRes(): Int =
    when (this) {
        WallboxStatus.OFFLINE                              -> R.string.privorio_offline
        WallboxStatus.UNREADY                              -> R.string.privorio_unready
        WallboxStatus.READY                                -> R.string.privorio_ready
        WallboxStatus.PAUSE                                -> R.string.privorio_pause
        WallboxStatus.STARTING                             -> R.string.privorio_starting
        WallboxStatus.LOADING                              -> R.string.privorio_loading
        // ERROR uses the shared state_error string rather than a privorio-specific resource.
        WallboxStatus.ERROR                                -> R.string.state_error
        // Both statuses show the same text, so the user cannot tell them apart.
        WallboxStatus.UNKNOWN, WallboxStatus.INVALID       -> R.string.privorio_unknown

        // From here on, each status maps to its own resource, mostly named after the constant in
        // lowercase with a privorio_ prefix.
        WallboxStatus.DEACTIVED                            -> R.string.privorio_deactivated
        WallboxStatus.MCU_COMMUNICATION_TIMEOUT            -> R.string.privorio_mcu_communication_timeout
        // This keeps its own resource, separate from the shared text that ERROR uses.
        WallboxStatus.INTERNAL_ERROR                       -> R.string.privorio_internal_error
        WallboxStatus.DC_RESIDUAL_CURRENT_DETECTED         -> R.string.privorio_dc_residual_current_detected
        WallboxStatus.CONTROL_SIGNAL_OUT_OF_RANGE          -> R.string.privorio_control_signal_out_of_range
        WallboxStatus.CONTROL_PILOT_OUT_OF_RANGE           -> R.string.privorio_control_pilot_out_of_range
        // The two reduced-current statuses have separate texts, one for the phase cause and one
        // for the temperature cause.
        WallboxStatus.EV_CHARGING_WITH_REDUCED_CURRENT_PHASE -> R.string.privorio_ev_charging_with_reduced_current_phase
        WallboxStatus.EV_CHARGING_WITH_REDUCED_CURRENT_TEMPERATURE -> R.string.privorio_ev_charging_with_reduced_current_temperature
        WallboxStatus.EV_ASKING_FOR_CHARGING               -> R.string.privorio_ev_asking_for_charging
        WallboxStatus.EV_CHARGING                          -> R.string.privorio_ev_charging
        WallboxStatus.WAITING_FOR_EV                       -> R.string.privorio_waiting_for_ev
        WallboxStatus.EV_PERMISSION_TO_CHARGE              -> R.string.privorio_ev_permission_to_charge
        WallboxStatus.POWER_SOCKET_LOCKING_FAILED          -> R.string.privorio_power_socket_locking_failed
        // This has its own text, distinct from EV_OVERHEAT_SIGNAL below.
        WallboxStatus.TEMPERATURE_OUT_OF_LIMITS            -> R.string.privorio_temperature_out_of_limits
        // The closed-contact and open-contact cases map to different resources.
        WallboxStatus.UNEXPECTED_CLOSED_CONTACT            -> R.string.privorio_unexpected_closed_contact
        WallboxStatus.UNEXPECTED_OPEN_CONTACT              -> R.string.privorio_unexpected_open_contact
        WallboxStatus.EV_OVERHEAT_SIGNAL                   -> R.string.privorio_ev_overheat_signal
        WallboxStatus.OVERCURRENT_DETECTED                 -> R.string.privorio_overcurrent_detected
        // The down and up phase changes each have their own text.
        WallboxStatus.PHASE_CHANGE_DOWN                    -> R.string.privorio_phase_change_down
        WallboxStatus.PHASE_CHANGE_UP                      -> R.string.privorio_phase_change_up
    }
