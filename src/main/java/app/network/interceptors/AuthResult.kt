/*
 * Outcome of a token refresh: either the access token or failure.
 */
package app.network.interceptors

sealed class AuthResult {

    class Token(val accessToken: String) : AuthResult()

    data object Failed : AuthResult()
}
