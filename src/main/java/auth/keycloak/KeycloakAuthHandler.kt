/*
 * Implements the login manager for Keycloak through AppAuth. Each login, logout and silent-refresh
 * call first fetches the realm's discovery document from the environment's Keycloak URL, then
 * builds an intent or token request from it. Callback-based AppAuth calls are turned into
 * suspending functions with suspendCancellableCoroutine. Tokens from login or refresh are stored
 * in KeycloakTokenRepository, which getLoginType later reads, and the demo-mode Switch is checked
 * before any stored token.
 */
package auth.keycloak

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import app.login.LoginManager
import app.login.LoginType
import callback.Provider
import com.bradefen.ui.debug.environment.EnvironmentRepository
import control.Switch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import outcome.Outcome
import auth.KeycloakTokenRepository
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * demoModeRepository's stopped or started state decides the demo-mode branch in isLoginRequired
 * and getLoginType.
 */
class KeycloakAuthHandler(
    private val authorizationService: AuthorizationService,
    private val demoModeRepository: Switch,
    private val localStorage: Provider,
    private val keycloakTokenRepository: KeycloakTokenRepository,
    private val envRepository: EnvironmentRepository
) : LoginManager {

    /**
     * Resolves to an end-session intent that carries the stored ID token as a hint and redirects
     * to the refresh endpoint afterwards. With no stored ID token it fails with
     * IllegalStateException and makes no network call.
     */
    override suspend fun getLogoutIntent(): Intent = suspendCancellableCoroutine {continuation ->
        val idToken = keycloakTokenRepository.idToken
        if(idToken != null) {
            // The base URL must end with '/', because "realms/velvenor" is appended directly to it.
            AuthorizationServiceConfiguration.fetchFromUrl(
                Uri.parse("${envRepository.keycloakUrl}realms/velvenor"),
                object : AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
                    override fun onFetchConfigurationCompleted(
                        serviceConfiguration: AuthorizationServiceConfiguration?,
                        ex: AuthorizationException?
                    ) {
                        // A null configuration means discovery failed, so the AppAuth exception is
                        // raised in the suspended caller.
                        if (serviceConfiguration != null) {
                            val endSessionRequest =
                                EndSessionRequest.Builder(serviceConfiguration)
                                    .setIdTokenHint(idToken)
                                    .setPostLogoutRedirectUri(Uri.parse(envRepository.refreshEndpoint))
                                    .build()
                            continuation.resume(authorizationService.getEndSessionRequestIntent(endSessionRequest))
                        } else {
                            continuation.resumeWithException(ex!!)
                        }
                    }
                },
            )
        } else {
            continuation.resumeWithException(IllegalStateException("ID token is null. Logout can no be performed."))
        }
    }

    /**
     * Resolves to an authorization-code request intent. prompt=login asks the server to show its
     * login screen even if a session already exists.
     */
    override suspend fun getLoginIntent(): Intent = suspendCancellableCoroutine { continuation ->
        AuthorizationServiceConfiguration.fetchFromUrl(
            Uri.parse("${envRepository.keycloakUrl}realms/velvenor"),
            object : AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
                override fun onFetchConfigurationCompleted(
                    serviceConfiguration: AuthorizationServiceConfiguration?,
                    ex: AuthorizationException?
                ) {
                    if (serviceConfiguration != null) {
                        val authRequest = AuthorizationRequest.Builder(
                            serviceConfiguration,
                            "your-client-id",
                            "code",
                            Uri.parse(envRepository.refreshEndpoint)
                        ).setPrompt("login").setScopes(AuthScopes.getScopes()).build()
                        continuation.resume(authorizationService.getAuthorizationRequestIntent(authRequest))
                    } else {
                        continuation.resumeWithException(ex!!)
                    }
                }
            })
    }

    /**
     * Tries a silent refresh-token grant. It returns true and stores the new tokens when both come
     * back, and false when discovery fails, no refresh token is stored, or either returned token
     * is null.
     */
    override suspend fun checkLoggedIn() : Boolean = suspendCancellableCoroutine { continuation ->
        AuthorizationServiceConfiguration.fetchFromUrl(
            Uri.parse("${envRepository.keycloakUrl}realms/velvenor"),
            object : AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
                override fun onFetchConfigurationCompleted(
                    serviceConfiguration: AuthorizationServiceConfiguration?,
                    ex: AuthorizationException?
                ) {
                    // This is read inside the callback, so a token saved while discovery was still
                    // running is the one used.
                    val refreshToken = keycloakTokenRepository.refreshToken
                    if (serviceConfiguration != null && refreshToken != null) {
                        val tokenRequest =
                            TokenRequest.Builder(serviceConfiguration, "your-client-id")
                                .setGrantType("refresh_token").setRefreshToken(refreshToken).build()
                        authorizationService.performTokenRequest(
                            tokenRequest,
                            object : AuthorizationService.TokenResponseCallback {
                                override fun onTokenRequestCompleted(
                                    tokenResponse: TokenResponse?, requestEx: AuthorizationException?
                                ) {
                                    val accessToken = tokenResponse?.accessToken
                                    val refreshToken = tokenResponse?.refreshToken
                                    if (accessToken != null && refreshToken != null) {
                                        // Null is passed for the ID token, because a refresh
                                        // response only supplies the access token, the refresh
                                        // token and their expiry here.
                                        keycloakTokenRepository.saveTokens(accessToken,
                                            refreshToken,
                                            null,
                                            tokenResponse?.accessTokenExpirationTime)
                                        continuation.resume(true)
                                    } else {
                                        // The caller is resumed before the error is logged.
                                        continuation.resume(false)
                                        Logger.error(requestEx, "Token refresh failed")
                                    }
                                }
                            },
                        )
                    } else {
                        // This branch covers both a failed discovery and a missing refresh token,
                        // so the logged exception only describes the discovery outcome.
                        Logger.warn(ex)
                        continuation.resume(false)
                    }
                }
            },
        )
    }

    /**
     * Exchanges the authorization code from the redirect for tokens. A failure is thrown as the
     * AuthorizationException from AppAuth, and handleLoginResult maps it to Outcome.Failure.
     */
    private suspend fun getTokenResponse(authorizationResponse: AuthorizationResponse): TokenResponse {
        return suspendCancellableCoroutine { continuation ->
            authorizationService.performTokenRequest(
                authorizationResponse.createTokenExchangeRequest(), object : AuthorizationService.TokenResponseCallback {
                    override fun onTokenRequestCompleted(
                        tokenResponse: TokenResponse?,
                        ex: AuthorizationException?
                    ) {
                        if (tokenResponse != null) {
                            continuation.resume(tokenResponse)
                        } else {
                            continuation.resumeWithException(ex!!)
                        }
                    }
                },
            )
        }
    }

    /**
     * Maps the login activity's result to an Outcome. RESULT_OK with a parsable authorization
     * response leads to a code exchange, while RESULT_CANCELED, a missing intent or a missing
     * response gives Canceled. Any other code gives Failure.
     */
    override suspend fun handleLoginResult(result: ActivityResult): Outcome {
        return when (result.resultCode) {
            RESULT_OK -> {
                val intent = result.data ?: return Outcome.Canceled

                val authorizationResponse = AuthorizationResponse.fromIntent(intent) ?: return Outcome.Canceled

                val tokenResponse = try {
                    getTokenResponse(authorizationResponse)
                } catch (e: AuthorizationException) {
                    return Outcome.Failure(e)
                }

                val accessToken: String? = tokenResponse.accessToken
                val refreshToken: String? = tokenResponse.refreshToken
                val idToken: String? = tokenResponse.idToken

                // All three tokens are required at login, because getLogoutIntent later needs the
                // ID token as its hint.
                if (accessToken == null || refreshToken == null || idToken == null) {
                    return Outcome.Failure(Throwable("Keycloak tokens are null"))
                } else {
                    keycloakTokenRepository.saveTokens(accessToken, refreshToken, idToken, tokenResponse.accessTokenExpirationTime)
                }

                Outcome.Success
            }
            RESULT_CANCELED -> Outcome.Canceled
            else -> Outcome.Failure(Throwable("Unknown cause"))
        }
    }

    /**
     * Example: when stopped and onAppStart is false, the result is true; when stopped and
     * onAppStart is true, the switch is started, localStorage.get() is called and the result is
     * false; when not stopped, the result is false.
     */
    override fun isLoginRequired(onAppStart: Boolean): Boolean {
        var required = false
        if (demoModeRepository.isStopped()) {
            required = true
            if (onAppStart) {
                demoModeRepository.start()
                required = false
                localStorage.get()
            }
        }
        return required
    }

    /**
     * Demo mode and a Keycloak login both count as logged in, and only NotLoggedIn gives false.
     */
    override fun isLoggedIn(): Boolean {
        return listOf(LoginType.LoggedInWithDemoMode, LoginType.LoggedInWithKeycloakAuth).contains(getLoginType())
    }

    /**
     * Branches are checked in order, so a true isLoginRequired gives LoggedInWithDemoMode even
     * when an access token is stored. With onAppStart true, this call can start demo mode as a
     * side effect.
     */
    override fun getLoginType(onAppStart: Boolean): LoginType {
        return when {
            isLoginRequired(onAppStart) -> LoginType.LoggedInWithDemoMode
            keycloakTokenRepository.accessToken != null -> LoginType.LoggedInWithKeycloakAuth
            else -> LoginType.NotLoggedIn
        }
    }

    /**
     * Fixed scopes requested at login. The openid scope is what makes the server return the ID
     * token that handleLoginResult requires.
     */
    private object AuthScopes {
        private val SCOPES = listOf(
            "email", "roles", "profile", "web-origins", "meinsenec", "openid",
        )

        fun getScopes(): List<String> {
            return SCOPES
        }
    }
}
