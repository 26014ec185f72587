package app.token.model

/**
 * The state of an Open-API token's access grant, as the backend names it; UNKNOWN stands for a
 * state string the app does not know.
 */
enum class TokenState {
    PENDING,
    GRANTED,
    REVOKED,
    DENIED,
    UNKNOWN
}
