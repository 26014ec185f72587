/*
 * Adapts a TokenStorage to KeycloakTokenRepository, reading and writing the access, refresh and ID
 * tokens and the access-token expiry through it. Clearing keeps the existing ID token. Saving
 * keeps it too unless a new one is given.
 */
package app.user.data

import app.storage2.TokenStorage
import auth.KeycloakTokenRepository

class KeycloakTokenStore(private val keycloakTokenPreferences: TokenStorage) : KeycloakTokenRepository {
    override val refreshToken: String?
        get() = keycloakTokenPreferences.refreshToken

    override fun clearTokens() {
        // The ID token must be read before clear(), or putting it back afterwards would restore
        // nothing.
        val idToken = keycloakTokenPreferences.idToken
        keycloakTokenPreferences.clear()
        keycloakTokenPreferences.idToken = idToken
    }

    override fun saveTokens(
        accessToken: String,
        refreshToken: String,
        idToken: String?,
        accessTokenExpirationTime: Long?
    ) {
        keycloakTokenPreferences.accessToken = accessToken
        keycloakTokenPreferences.refreshToken = refreshToken
        keycloakTokenPreferences.expirationTime = accessTokenExpirationTime
        // A null idToken leaves the stored one in place, but a null expiration time on the line
        // above does overwrite the stored expiry.
        if (idToken != null) keycloakTokenPreferences.idToken = idToken
    }

    override val accessToken: String?
        get() = keycloakTokenPreferences.accessToken

    // Expiring once at most one minute of validity remains.
    override val isAccessTokenExpiring: Boolean
        get() = keycloakTokenPreferences.expirationTime
            ?.let { 60_000L >= it - System.currentTimeMillis() } == true

    override val idToken: String?
        get() = keycloakTokenPreferences.idToken
}
