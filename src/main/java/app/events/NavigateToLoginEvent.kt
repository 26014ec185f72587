package app.events

import events.UiEvent

/**
 * Sent once the session's data is cleared: the main screen goes back to the login screen.
 */
class NavigateToLoginEvent(val showLogoutErrorMessage: Boolean) : UiEvent()
