package com.bradefen.ui.electricityTariffSettings

import android.os.Looper
import app.base.DefaultDispatcherProvider
import app.di2.ApiServiceModule
import app.di2.ClientFactoryModule
import app.di2.DatabaseModule
import app.di2.PreferencesModule
import app.di2.UtilityModule
import app.network.StandIn
import app.network.interceptors.AuthInterceptor
import app.network.interceptors.AuthTokenService
import app.network.interceptors.UserAgentInterceptor
import app.prefs.AbilityPreferences
import app.prefs2.SystemStorage
import app.settings.prefs.TariffPreferences
import app.storage2.PricePreferences
import app.tariff.ElectricityTariffUpdateNotifier
import app.tariffs2.TariffStateCache
import app.tariffs2.TariffsRepositoryImpl
import app.user.data.UserRepositoryImpl
import app.velvenor.mapper.SystemRepositoryImpl
import backend.BackendStandIn
import java.time.Clock
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resources.ResourceProvider

/**
 * The tariff screens' repositories as the app's component builds them, over the backend stand-in
 * and a signed-in user. The stand-in serves system 1001 (Germany) and the resources [members] gives
 * (JSON object members, "path": value, ...).
 */
class TariffsSession(members: String) {
    val context = RuntimeEnvironment.getApplication()
    val standIn: BackendStandIn = StandIn.start(context, "{$SYSTEM, $members}")
    val session = StandIn.Session(context)
    val preferences = PreferencesModule()
    val database = DatabaseModule().createDatabaseAccessor(
        context,
        SystemStorage(preferences.getSystemPreferences(context)),
        PricePreferences(preferences.getTariffPreferences(context)),
        AbilityPreferences(preferences.getAbilityPreferences(context)),
    )
    val apis = ApiServiceModule()
    private val clients = ClientFactoryModule()
    val proxies = clients.createProxyApiFactory(context, session.appConfig, session.environment)
    private val tokenService = AuthTokenService(session.tokens, session.loginManager)
    val authenticator = clients.createAuthenticator(tokenService, session.loginManager)
    val authInterceptor = AuthInterceptor(session.tokens, StandIn.notInDemoMode, tokenService)
    val userAgent = UserAgentInterceptor(session.appConfig)

    init {
        val issued = standIn.issueTokens("your-client-id")
        session.tokens.saveTokens(issued.accessToken, issued.refreshToken, issued.idToken, System.currentTimeMillis() + 3_600_000)
    }

    /** The measurements service (dashboard, charts) as the component's proxy API provides it. */
    val measurements = apis.provideProxyApi(proxies, authenticator, authInterceptor, userAgent)

    val resources = ResourceProvider(context)
    val notifier = ElectricityTariffUpdateNotifier()
    val systems = SystemRepositoryImpl(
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
    val tariffs = TariffsRepositoryImpl(
        apis.provideProxyDeviceApi(proxies, authenticator, authInterceptor, userAgent),
        TariffPreferences(preferences.getTariffPreferences(context)),
        TariffStateCache(),
        DefaultDispatcherProvider(),
    )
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

    /** The requests the stand-in received with [method] on [path]. */
    fun received(method: String, path: String) = standIn.received().filter { it.method == method && it.path == path }

    /**
     * Lets the main looper (view model scopes, Rx main-thread deliveries, delays) run, its clock
     * going forward, until [done] holds.
     */
    fun awaitUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** Runs a suspending call of the app on the main thread and returns its result. */
    fun <T> awaitUntilDone(block: suspend () -> T): T = StandIn.await(block)

    fun stop() = standIn.stop()

    companion object {
        /** The system's tariff settings: a fixed price of 31.5 ct/kWh, no provider named, 8.2 ct/kWh feed-in. */
        const val FIXED_TARIFF = """"/v1/systems/1001/tariffs/settings": {"systemId": "1001", "feedInTariff": 8.2, "priceSettings": {"type": "FIXED",
            "provider": "FIXED_UNKNOWN", "fixedPrice": 31.5, "additionalPrice": null, "additionalPriceCalculated": null,
            "priceCalculationMethod": null}}"""

        private const val SYSTEM = """"/v1/systems": [{"id": 1001, "controlUnitNumber": "CU-1001", "caseNumber": "C-1001",
            "city": "Sampletown", "countryCode": "DE", "timezoneText": "Europe/Berlin", "privorioIds": [],
            "product": {"generation": "HOME4", "productFamily": "E4"}}]"""
    }
}
