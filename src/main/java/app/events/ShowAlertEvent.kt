package app.events

import com.bradefen.ui.popupcontent.CustomAlert
import events.UiEvent

/**
 * Asks the activity to show the alert the config describes.
 */
data class ShowAlertEvent(val config: CustomAlert.AlertConfig) : UiEvent()
