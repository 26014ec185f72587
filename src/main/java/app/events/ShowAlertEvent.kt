package app.events

import com.bradefen.ui.popupcontent.CustomAlert
import events.UiEvent

class ShowAlertEvent(val config: CustomAlert.AlertConfig) : UiEvent()
