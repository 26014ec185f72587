package auth

/**
 * The Keycloak tokens of the signed-in user, as KeycloakTokenStore keeps them.
 */
interface KeycloakTokenRepository {
    val accessToken: String?
    val refreshToken: String?
    val idToken: String?
    val isAccessTokenExpiring: Boolean

    fun saveTokens(accessToken: String, refreshToken: String, idToken: String?, accessTokenExpirationTime: Long?)

    fun clearTokens()
}
