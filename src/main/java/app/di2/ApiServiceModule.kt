/*
 * Dagger module that turns API interface classes into client instances, each configured with a
 * token authenticator, an authorization interceptor and a user-agent interceptor. The
 * unauthenticated user service is the exception and gets only the user-agent interceptor. Most
 * clients come from the ProxyServiceFactory qualified "backend_proxy_api", each through its own
 * create method, while the cloud and documents REST clients come from ServiceFactory.create.
 * @Named qualifiers keep same-typed bindings apart, which is how an authenticated and an
 * unauthenticated UserApiService coexist. No method is scoped, so Dagger runs it again for every
 * injection and asks the factory for a new client each time.
 */
package app.di2

import android.content.Context
import app.network.ProxyServiceFactory
import app.network.ServiceFactory
import api.AbilitiesApiService
import app.api.MeasurementsApiService
import api.DocumentsProxyService
import api.VoiceAssistantApiService
import app.api.CloudApiService
import api.DocumentsApiService
import app.proxy.SystemProxyApi
import com.bradefen.data.api.meterReadings.MeterReadingsApiService
import com.bradefen.data.api.surveys.SurveyApiService
import com.bradefen.data.api.user.UserApiService
import app.network.interceptors.AuthInterceptor
import app.network.interceptors.UserAgentInterceptor
import auth.keycloak.TokenAuthenticatorBase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import net.openid.appauth.AuthorizationService
import privorio.api.PrivorioApi

@Module
class ApiServiceModule {
    @Provides
    @Named("backend_auth_api")
    fun provideAccountApi(
        @Named("backend_proxy_api") proxyApiFactory: ProxyServiceFactory,
        authenticator: TokenAuthenticatorBase,
        authInterceptor: AuthInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
    ): AbilitiesApiService =
        proxyApiFactory.createAbilitiesService(
            apiInterface = AbilitiesApiService::class.java,
            authenticator = authenticator,
            authorizationInterceptor = authInterceptor,
            userAgentInterceptor = userAgentInterceptor,
        )

    /**
     * This authenticated user service shares its type with the unauthenticated binding below. An
     * injection point that names neither "backend_user_api" nor "backend_unauth_api" gets neither
     * of them.
     */
    @Provides
    @Named("backend_user_api")
    fun provideUserApi(
        @Named("backend_proxy_api") proxyApiFactory: ProxyServiceFactory,
        authenticator: TokenAuthenticatorBase,
        authInterceptor: AuthInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
    ): UserApiService =
        proxyApiFactory.createUserService(
            apiInterface = UserApiService::class.java,
            authenticator = authenticator,
            authorizationInterceptor = authInterceptor,
            userAgentInterceptor = userAgentInterceptor,
            withLenientMoshiConvertor = true,
        )

    /**
     * This unqualified binding is built through createUserService, the same factory method the
     * user services use, rather than through a method of its own. It also gets the lenient
     * converter and the full authenticated set of interceptors.
     */
    @Provides
    fun provideMeterReadingsApi(
        @Named("backend_proxy_api") proxyApiFactory: ProxyServiceFactory,
        authenticator: TokenAuthenticatorBase,
        authInterceptor: AuthInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
    ): MeterReadingsApiService =
        proxyApiFactory.createUserService(
            apiInterface = MeterReadingsApiService::class.java,
            authenticator = authenticator,
            authorizationInterceptor = authInterceptor,
            userAgentInterceptor = userAgentInterceptor,
            withLenientMoshiConvertor = true,
        )

    /**
     * Built the same way as the meter-readings client: createUserService with the lenient
     * converter and the full authenticated set, injected without a qualifier.
     */
    @Provides
    fun provideSurveyApi(
        @Named("backend_proxy_api") proxyApiFactory: ProxyServiceFactory,
        authenticator: TokenAuthenticatorBase,
        authInterceptor: AuthInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
    ): SurveyApiService =
        proxyApiFactory.createUserService(
            apiInterface = SurveyApiService::class.java,
            authenticator = authenticator,
            authorizationInterceptor = authInterceptor,
            userAgentInterceptor = userAgentInterceptor,
            withLenientMoshiConvertor = true,
        )

    /**
     * Only the user-agent interceptor is passed, so neither the token authenticator nor the
     * authorization interceptor reaches this client. The "backend_unauth_api" qualifier is what
     * stops Dagger from reporting a duplicate UserApiService binding next to "backend_user_api".
     */
    @Provides
    @Named("backend_unauth_api")
    fun provideUnauthenticatedApi(
        @Named("backend_proxy_api") proxyApiFactory: ProxyServiceFactory,
        userAgentInterceptor: UserAgentInterceptor,
    ): UserApiService =
        proxyApiFactory.createUnauthenticatedUserService(
            UserApiService::class.java,
            userAgentInterceptor = userAgentInterceptor,
            withLenientMoshiConvertor = true,
        )

    @Provides
    @Named("rest_account_api")
    fun provideRestAccountApi(
        restApiFactory: ServiceFactory,
        authenticator: TokenAuthenticatorBase,
        authInterceptor: AuthInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
    ): CloudApiService = restApiFactory.create(
        apiInterface = CloudApiService::class.java,
        authenticator = authenticator,
        authorizationInterceptor = authInterceptor,
        userAgentInterceptor = userAgentInterceptor,
    )

    /**
     * This is a second client from the same ServiceFactory. DocumentsApiService is a different
     * type from the DocumentsProxyService built below, so the two documents clients are injected
     * separately.
     */
    @Provides
    @Named("rest_service_api")
    fun provideRestServiceApi(
        restApiFactory: ServiceFactory,
        authenticator: TokenAuthenticatorBase,
        authInterceptor: AuthInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
    ): DocumentsApiService = restApiFactory.create(
        apiInterface = DocumentsApiService::class.java,
        authenticator = authenticator,
        authorizationInterceptor = authInterceptor,
        userAgentInterceptor = userAgentInterceptor,
    )

    @Provides
    @Named("proxy_service_api")
    fun provideProxyServiceApi(
        @Named("backend_proxy_api") proxyApiFactory: ProxyServiceFactory,
        authenticator: TokenAuthenticatorBase,
        authInterceptor: AuthInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
    ): DocumentsProxyService =
        proxyApiFactory.createDocumentsService(
            apiInterface = DocumentsProxyService::class.java,
            authenticator = authenticator,
            authorizationInterceptor = authInterceptor,
            userAgentInterceptor = userAgentInterceptor,
            withLenientMoshiConvertor = true,
        )

    /**
     * The lenient Moshi converter is used for the user, unauth, documents and measurements services. The
     * abilities, tariff, system and privorio services leave it at the factory default.
     */
    @Provides
    @Named("proxy_api")
    fun provideProxyApi(
        @Named("backend_proxy_api") proxyApiFactory: ProxyServiceFactory,
        authenticator: TokenAuthenticatorBase,
        authInterceptor: AuthInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
    ): MeasurementsApiService =
        proxyApiFactory.createMeasurementsService(
            apiInterface = MeasurementsApiService::class.java,
            authenticator = authenticator,
            authorizationInterceptor = authInterceptor,
            userAgentInterceptor = userAgentInterceptor,
            withLenientMoshiConvertor = true,
        )

    /**
     * Injection sites must use "proxy_tariff_api" to get this VoiceAssistantApiService, since
     * Dagger matches only on type plus qualifier string.
     */
    @Provides
    @Named("proxy_tariff_api")
    fun provideProxyTariffApi(
        @Named("backend_proxy_api") proxyApiFactory: ProxyServiceFactory,
        authenticator: TokenAuthenticatorBase,
        authInterceptor: AuthInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
    ): VoiceAssistantApiService =
        proxyApiFactory.createVoiceAssistantService(
            apiInterface = VoiceAssistantApiService::class.java,
            authenticator = authenticator,
            authorizationInterceptor = authInterceptor,
            userAgentInterceptor = userAgentInterceptor,
        )

    /**
     * SystemProxyApi is bound under "proxy_device_api" and, like the other unscoped bindings, is a
     * new client for every injection.
     */
    @Provides
    @Named("proxy_device_api")
    fun provideProxyDeviceApi(
        @Named("backend_proxy_api") proxyApiFactory: ProxyServiceFactory,
        authenticator: TokenAuthenticatorBase,
        authInterceptor: AuthInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
    ): SystemProxyApi =
        proxyApiFactory.createSystemService(
            apiInterface = SystemProxyApi::class.java,
            authenticator = authenticator,
            authorizationInterceptor = authInterceptor,
            userAgentInterceptor = userAgentInterceptor,
        )

    // http authentication and Open ID Connect
    @Provides
    fun provideAppAuth(@ApplicationContext appContext: Context): AuthorizationService =
        AuthorizationService(appContext)

    /**
     * This binding is unqualified, so any PrivorioApi injection receives this instance.
     */
    @Provides
    fun provideProxyMeasurementApi(
        @Named("backend_proxy_api") proxyApiFactory: ProxyServiceFactory,
        authenticator: TokenAuthenticatorBase,
        authInterceptor: AuthInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
    ): PrivorioApi =
        proxyApiFactory.createPrivorioService(
            apiInterface = PrivorioApi::class.java,
            authenticator = authenticator,
            authorizationInterceptor = authInterceptor,
            userAgentInterceptor = userAgentInterceptor,
        )
}
