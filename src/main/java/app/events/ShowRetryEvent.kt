package app.events

import events.UiEvent

/**
 * Asks the screen to offer a retry (show) or to drop that offer.
 */
class ShowRetryEvent(val show: Boolean) : UiEvent()
