package auth.keycloak

import okhttp3.Authenticator

internal abstract class TokenAuthenticatorBase : Authenticator {
    /**
     * The empty companion lets extension functions attach to this type.
     */
    companion object
}
