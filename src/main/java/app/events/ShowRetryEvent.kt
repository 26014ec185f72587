package app.events

import events.UiEvent

/**
 * Asks the host to offer a retry of the current screen's load, for an error that only a retry
 * can clear.
 */
class ShowRetryEvent(val show: Boolean) : UiEvent()
