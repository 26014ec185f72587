/*
 * Adds an Authorization header to every outgoing OkHttp request. While the switch is not stopped,
 * it first asks AuthTokenService to start a refresh if the stored access token is expiring, then
 * sends a Bearer header built from the token stored at that moment. When the switch is stopped, a
 * fixed demo value is sent instead.
 */
package app.network.interceptors

import android.annotation.SuppressLint
import control.Switch
import auth.KeycloakTokenRepository
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val keycloakTokenRepository: KeycloakTokenRepository,
    private val demoModeRepository: Switch,
    private val authTokenService: AuthTokenService
) : Interceptor {

    @SuppressLint("CheckResult")
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!demoModeRepository.isStopped()) {
            if (keycloakTokenRepository.isAccessTokenExpiring) {
                // The returned subject is not subscribed to, so this request does not wait for the
                // refresh and carries whatever token is stored now.
                authTokenService.getOrStartRefresh()
            }
        }
        return chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader(AUTH_HEADER_NAME, authorizationHeader())
                .build()
        )
    }

    private fun authorizationHeader(): String {
        return if (demoModeRepository.isStopped()) {
            DEMO_MODE_DEFAULT_HEADER
        } else {
            "Bearer ${keycloakTokenRepository.accessToken ?: ""}"
        }
    }

    companion object {
        private const val AUTH_HEADER_NAME = "Authorization"
        private const val DEMO_MODE_DEFAULT_HEADER = "demomode"
    }
}
