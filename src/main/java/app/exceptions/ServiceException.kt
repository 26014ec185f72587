package app.exceptions

import java.io.IOException

/**
 * A backend call that needs the user to sign in again: the session's token could not be
 * refreshed, or the app runs in demo mode. An IOException, so OkHttp hands it to the caller.
 */
class ServiceException : IOException()
