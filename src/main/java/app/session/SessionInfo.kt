package app.session

/**
 * The session object the main screen is given; the main screen reads none of its members yet.
 */
class SessionInfo
