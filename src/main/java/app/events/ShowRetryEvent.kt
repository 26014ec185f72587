package app.events

import events.UiEvent

/**
 * Tells the screen whether to offer a retry after a failed request.
 */
data class ShowRetryEvent(val showRetry: Boolean) : UiEvent()
