/*
 * Builds authenticated Retrofit services against the app gateway URL by delegating to
 * RetrofitProvider.createApi.
 */
package app.network

import android.content.Context
import app.di.AppConfig
import app.network.interceptors.UserAgentInterceptor
import okhttp3.Authenticator
import okhttp3.Interceptor

@Suppress("ConstructorParameterNaming")
class ServiceFactory constructor(
    private val appContext: Context,
    private val appConfig: AppConfig,
    private val appGatewayUrl: String,
    private val authUrl: String
) {

    /**
     * Requires the concrete UserAgentInterceptor rather than any Interceptor, unlike
     * ProxyServiceFactory. Lenient JSON parsing defaults to off, and each call builds its own
     * OkHttpClient.
     */
    fun <I> create(
        apiInterface: Class<out I>,
        authenticator: Authenticator,
        authorizationInterceptor: Interceptor,
        userAgentInterceptor: UserAgentInterceptor,
        withLenientMoshiConvertor: Boolean = false
    ): I {
        return RetrofitProvider.createApi(
            appContext,
            appConfig,
            apiInterface,
            appGatewayUrl,
            authenticator,
            authorizationInterceptor,
            userAgentInterceptor,
            withLenientMoshiConvertor
        )
    }
}
