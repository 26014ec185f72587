/*
 * Builds the two service factories and the token authenticator that ApiServiceModule passes into
 * every authenticated client. Each factory reads its URLs from EnvironmentRepository at the moment
 * Dagger provides it. Nothing here is scoped, so a changed environment reaches only factories
 * created afterwards.
 */
package app.di2

import android.content.Context
import app.di.AppConfig
import app.login.LoginManager
import app.network.ProxyServiceFactory
import app.network.ServiceFactory
import app.network.interceptors.AuthTokenService
import logging.Logger
import auth.keycloak.BearerTokenAuthenticator
import auth.keycloak.TokenAuthenticatorBase
import com.bradefen.ui.debug.environment.EnvironmentRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named

@Module
class ClientFactoryModule {
    /**
     * Plain concatenation adds no separator before "v1/", so tokenEndpoint must end with a slash.
     * For example, "base/" with flavor "mobile" yields "base/v1/mobile/", and the result is logged
     * on every provision.
     */
    @Provides
    fun createRestApiFactory(
        @ApplicationContext appContext: Context,
        appConfig: AppConfig,
        environmentRepository: EnvironmentRepository,
    ): ServiceFactory {
        // gateway url: <environment base url> + "v1/" + <api flavor> + "/"

        // 1. Grab the variable
        val flavor = appConfig.apiUrlFlavor

        // 2. Construct URL
        val dynamicUrl = environmentRepository.tokenEndpoint + "v1/" + flavor + "/"

        // 3. Use it!
        Logger.d("--> Current set app gateway url v1: $dynamicUrl ")

        return ServiceFactory(
            appContext = appContext,
            appConfig = appConfig,
            appGatewayUrl = dynamicUrl,
            authUrl = environmentRepository.apiBaseUrl,
        )
    }

    /**
     * Each injection gets a fresh BearerTokenAuthenticator over the injected token service and
     * login manager, so every client from ApiServiceModule holds its own instance.
     */
    @Provides
    fun createAuthenticator(
        authTokenService: AuthTokenService,
        authHandler: LoginManager,
    ): TokenAuthenticatorBase = BearerTokenAuthenticator(authTokenService, authHandler)

    /**
     * The "backend_proxy_api" qualifier matches every ProxyServiceFactory parameter in
     * ApiServiceModule. Each proxy URL comes from a separate repository property, passed by
     * parameter name.
     */
    @Provides
    @Named("backend_proxy_api")
    fun createProxyApiFactory(
        @ApplicationContext appContext: Context,
        appConfig: AppConfig,
        environmentRepository: EnvironmentRepository,
    ): ProxyServiceFactory =
        ProxyServiceFactory(
            appContext = appContext,
            appConfig = appConfig,
            userProxyUrl = environmentRepository.clientId,
            measurementsProxyUrl = environmentRepository.logoutEndpoint,
            privorioProxyUrl = environmentRepository.userInfoEndpoint,
            systemProxyUrl = environmentRepository.loginEndpoint,
            abilitiesProxyUrl = environmentRepository.webBaseUrl,
            voiceAssistantProxyUrl = environmentRepository.authBaseUrl,
            documentsProxyUrl = environmentRepository.realm,
        )
}
