package app.events

import events.UiEvent

/**
 * Asks the screen to offer a retry (or to stop offering it).
 */
class ShowRetryEvent(val isRetryVisible: Boolean) : UiEvent()
