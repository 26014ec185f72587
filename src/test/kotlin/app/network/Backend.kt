package app.network

import android.os.Looper
import app.base.DefaultDispatcherProvider
import app.di2.ApiServiceModule
import app.di2.ClientFactoryModule
import app.di2.DatabaseModule
import app.di2.PreferencesModule
import app.di2.UtilityModule
import app.network.interceptors.AuthInterceptor
import app.network.interceptors.AuthTokenService
import app.network.interceptors.UserAgentInterceptor
import app.prefs.AbilityPreferences
import app.prefs2.SystemStorage
import app.storage2.PricePreferences
import app.user.data.UserRepositoryImpl
import app.velvenor.mapper.SystemRepositoryImpl
import java.time.Clock
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The backend stand-in started with the given data, a user signed in to it, and the app's
 * repositories and APIs over it, built as the app's modules build them (one database).
 */
class Backend(data: String) {

    val context = RuntimeEnvironment.getApplication()
    val standIn = StandIn.start(context, data)
    private val session = StandIn.Session(context)
    private val preferences = PreferencesModule()
    private val database = DatabaseModule().createDatabaseAccessor(
        context,
        SystemStorage(preferences.getSystemPreferences(context)),
        PricePreferences(preferences.getTariffPreferences(context)),
        AbilityPreferences(preferences.getAbilityPreferences(context)),
    )
    private val clients = ClientFactoryModule()
    private val apis = ApiServiceModule()
    private val proxies = clients.createProxyApiFactory(context, session.appConfig, session.environment)
    private val tokenService = AuthTokenService(session.tokens, session.loginManager)
    private val authenticator = clients.createAuthenticator(tokenService, session.loginManager)
    private val authInterceptor = AuthInterceptor(session.tokens, StandIn.notInDemoMode, tokenService)
    private val userAgent = UserAgentInterceptor(session.appConfig)

    init {
        val issued = standIn.issueTokens("your-client-id")
        session.tokens.saveTokens(issued.accessToken, issued.refreshToken, issued.idToken, System.currentTimeMillis() + 3_600_000)
    }

    val abilitiesApi = apis.provideAccountApi(proxies, authenticator, authInterceptor, userAgent)

    /** The user repository, as the app builds it, over the one database. */
    val users = UserRepositoryImpl(
        apis.provideUnauthenticatedApi(proxies, userAgent),
        apis.provideUserApi(proxies, authenticator, authInterceptor, userAgent),
        database.privorioDao,
        PricePreferences(preferences.getLoginPreferences(context)),
    )

    /** The remote configuration the user loader reads. */
    val appConfig = StandIn.remoteConfig

    /** Collects what a view model posts to its screen. */
    fun events(provider: app.base.EventProvider) = StandIn.events(provider)

    /** The systems' online states, as the app keeps them, over the one database. */
    val onlineSystemStates = systemstate.repository.OnlineSystemStateRepositoryImpl(
        apis.provideProxyDeviceApi(proxies, authenticator, authInterceptor, userAgent),
        database.storageDao,
    )

    /** A new system repository, as the app builds it, over the one database. */
    fun systemRepository() = SystemRepositoryImpl(
        apis.provideProxyApi(proxies, authenticator, authInterceptor, userAgent),
        apis.provideProxyDeviceApi(proxies, authenticator, authInterceptor, userAgent),
        database.settingsDao,
        database.installationDao,
        database.storageDao,
        session.loginManager,
        SystemStorage(preferences.getSystemPreferences(context)),
        UtilityModule().provideHelper(),
        apis.provideAccountApi(proxies, authenticator, authInterceptor, userAgent),
        DefaultDispatcherProvider(),
        Clock.systemUTC(),
    )

    /** A new documents repository, as the app builds it. */
    fun documentsRepository() = app.documents.repository.DocumentsRepositoryImpl(
        apis.provideRestServiceApi(clients.createRestApiFactory(context, session.appConfig, session.environment),
            authenticator, authInterceptor, userAgent),
        apis.provideProxyServiceApi(proxies, authenticator, authInterceptor, userAgent),
        DefaultDispatcherProvider(),
    )

    /**
     * Lets the main looper run (view models' coroutines, network answers, delayed posts; its clock
     * moves on 50 ms a turn) until the condition holds.
     */
    fun runUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(5)
        }
        check(condition()) { "not reached in time" }
    }
}
