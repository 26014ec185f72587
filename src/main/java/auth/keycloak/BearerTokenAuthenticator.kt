/*
 * Answers OkHttp authentication challenges by refreshing the OAuth token through AuthTokenService
 * and retrying the failed request with a new Bearer header. Demo-mode logins fail with
 * ServiceException instead of retrying, and so does any response that already followed an earlier
 * attempt.
 */
package auth.keycloak

import app.exceptions.ServiceException
import logging.Logger
import app.login.LoginManager
import app.login.LoginType
import app.network.interceptors.AuthResult
import app.network.interceptors.AuthTokenService
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Performs OAuth2 Token refresh specifically for OkHttp
 */
internal class BearerTokenAuthenticator(
    private val authTokenService: AuthTokenService,
    private val authHandler: LoginManager,
) : TokenAuthenticatorBase() {
    override fun authenticate(route: Route?, response: Response): Request? {
        Logger.info("Attempting to authenticate for ${response.request.url.host} after ${response.code} ${response.message}")
        if (authHandler.getLoginType() == LoginType.LoggedInWithDemoMode) {
            throw ServiceException()
        }

        val requestClone = response.request
        // A prior response means this request was already retried or redirected, so giving up here
        // stops OkHttp from looping on repeated challenges.
        if (response.priorResponse != null) {
            throw ServiceException()
        }

        Logger.info("--> Performing for request ${requestClone.url.host}")

        // Blocks the calling OkHttp thread until the refresh stream emits its first result, and
        // header() replaces any existing Authorization value.
        authTokenService.getOrStartRefresh().blockingFirst().let {
            return when (it) {
                AuthResult.Failed -> throw ServiceException()
                is AuthResult.Token -> requestClone.newBuilder().header(
                    name = "Authorization",
                    value = "Bearer ${it.accessToken}",
                ).build()
            }
        }
    }
}
