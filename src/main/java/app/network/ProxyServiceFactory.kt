/*
 * Holds one base URL per backend proxy and builds Retrofit service interfaces against it by
 * delegating to RetrofitProvider, passing the caller's authenticator and interceptors through
 * unchanged. The methods differ only in which URL they pass and whether the lenient JSON flag has
 * a default, so adding a proxy means adding a URL parameter and one more delegating method. Each
 * call builds a new OkHttpClient and Retrofit instance, so repeated calls for the same interface
 * do not share a client.
 */
package app.network

import android.content.Context
import app.di.AppConfig
import okhttp3.Authenticator
import okhttp3.Interceptor

/**
 * Every URL is used as a Retrofit base URL, which Retrofit rejects with IllegalArgumentException
 * unless its path ends in a slash.
 */
@Suppress("ConstructorParameterNaming")
class ProxyServiceFactory constructor(
    private val appContext: Context,
    private val appConfig: AppConfig,
    private val userProxyUrl: String,
    private val measurementsProxyUrl: String,
    private val privorioProxyUrl: String,
    private val systemProxyUrl: String,
    private val abilitiesProxyUrl: String,
    private val voiceAssistantProxyUrl: String,
    private val documentsProxyUrl: String
) {

    /**
     * Targets the system proxy; lenient JSON parsing stays off unless the caller asks for it.
     */
    fun <I> createSystemService(
        apiInterface: Class<out I>,
        authenticator: Authenticator,
        authorizationInterceptor: Interceptor,
        userAgentInterceptor: Interceptor,
        withLenientMoshiConvertor: Boolean = false
    ): I {
        return RetrofitProvider.createApi(
            appContext,
            appConfig,
            apiInterface,
            systemProxyUrl,
            authenticator,
            authorizationInterceptor,
            userAgentInterceptor,
            withLenientMoshiConvertor
        )
    }

    /**
     * Privorio proxy. The lenient flag defaults to false.
     */
    fun <I> createPrivorioService(
        apiInterface: Class<out I>,
        authenticator: Authenticator,
        authorizationInterceptor: Interceptor,
        userAgentInterceptor: Interceptor,
        withLenientMoshiConvertor: Boolean = false
    ): I {
        return RetrofitProvider.createApi(
            appContext,
            appConfig,
            apiInterface,
            privorioProxyUrl,
            authenticator,
            authorizationInterceptor,
            userAgentInterceptor,
            withLenientMoshiConvertor
        )
    }

    /**
     * Targets the abilities proxy with the same wiring as the other authenticated methods; OkHttp
     * consults the authenticator on 401 responses to retry with new credentials.
     */
    fun <I> createAbilitiesService(
        apiInterface: Class<out I>,
        authenticator: Authenticator,
        authorizationInterceptor: Interceptor,
        userAgentInterceptor: Interceptor,
        withLenientMoshiConvertor: Boolean = false
    ): I {
        return RetrofitProvider.createApi(
            appContext,
            appConfig,
            apiInterface,
            abilitiesProxyUrl,
            authenticator,
            authorizationInterceptor,
            userAgentInterceptor,
            withLenientMoshiConvertor
        )
    }

    /**
     * Unlike the system, privorio, abilities and voice assistant methods, this one has no default
     * for the lenient flag, so every caller must choose strict or lenient parsing.
     */
    fun <I> createMeasurementsService(
        apiInterface: Class<out I>,
        authenticator: Authenticator,
        authorizationInterceptor: Interceptor,
        userAgentInterceptor: Interceptor,
        withLenientMoshiConvertor: Boolean
    ): I {
        return RetrofitProvider.createApi(
            appContext,
            appConfig,
            apiInterface,
            measurementsProxyUrl,
            authenticator,
            authorizationInterceptor,
            userAgentInterceptor,
            withLenientMoshiConvertor
        )
    }

    /**
     * Targets the user proxy with authentication; createUnauthenticatedUserService reaches the
     * same URL without it.
     */
    fun <I> createUserService(
        apiInterface: Class<out I>,
        authenticator: Authenticator,
        authorizationInterceptor: Interceptor,
        userAgentInterceptor: Interceptor,
        withLenientMoshiConvertor: Boolean
    ): I {
        return RetrofitProvider.createApi(
            appContext,
            appConfig,
            apiInterface,
            userProxyUrl,
            authenticator,
            authorizationInterceptor,
            userAgentInterceptor,
            withLenientMoshiConvertor
        )
    }

    /**
     * Reaches the user proxy with no authenticator or authorization interceptor, so this factory
     * adds no credentials and OkHttp's default authenticator does not retry a 401; of the caller's
     * interceptors only the user agent one is installed.
     */
    fun <I> createUnauthenticatedUserService(
        apiInterface: Class<out I>,
        userAgentInterceptor: Interceptor,
        withLenientMoshiConvertor: Boolean
    ): I {
        return RetrofitProvider.createUnauthenticatedApi(
            appContext,
            appConfig,
            apiInterface,
            userProxyUrl,
            userAgentInterceptor,
            withLenientMoshiConvertor
        )
    }

    /**
     * Targets the documents proxy; as with the measurements and user methods, the lenient flag
     * must be passed explicitly.
     */
    fun <I> createDocumentsService(
        apiInterface: Class<out I>,
        authenticator: Authenticator,
        authorizationInterceptor: Interceptor,
        userAgentInterceptor: Interceptor,
        withLenientMoshiConvertor: Boolean
    ): I {
        return RetrofitProvider.createApi(
            appContext,
            appConfig,
            apiInterface,
            documentsProxyUrl,
            authenticator,
            authorizationInterceptor,
            userAgentInterceptor,
            withLenientMoshiConvertor
        )
    }

    fun <I> createVoiceAssistantService(
        apiInterface: Class<out I>,
        authenticator: Authenticator,
        authorizationInterceptor: Interceptor,
        userAgentInterceptor: Interceptor,
        withLenientMoshiConvertor: Boolean = false
    ): I {
        return RetrofitProvider.createApi(
            appContext,
            appConfig,
            apiInterface,
            voiceAssistantProxyUrl,
            authenticator,
            authorizationInterceptor,
            userAgentInterceptor,
            withLenientMoshiConvertor
        )
    }
}
