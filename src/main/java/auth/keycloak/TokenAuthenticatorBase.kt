/*
 * Base OkHttp Authenticator type, declaring an empty companion object.
 */
package auth.keycloak

import okhttp3.Authenticator

abstract class TokenAuthenticatorBase : Authenticator {
    companion object
}
