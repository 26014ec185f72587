package app.events

import events.UiEvent

/**
 * Asks the screen to offer a retry of what failed.
 */
data class ShowRetryEvent(val showRetry: Boolean) : UiEvent()
