package app.events

import events.UiEvent

/**
 * Asks the main screen to end the session; logoutError marks a logout the app was forced into.
 */
class LogoutEvent(val logoutError: Boolean) : UiEvent()
