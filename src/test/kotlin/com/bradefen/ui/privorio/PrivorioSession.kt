package com.bradefen.ui.privorio

import analytics.FirebaseTracker
import app.base.DefaultDispatcherProvider
import app.di2.ApiServiceModule
import app.di2.ClientFactoryModule
import app.di2.DatabaseModule
import app.di2.PreferencesModule
import app.di2.UtilityModule
import app.measurements.repository.PrivorioMeasurementCache
import app.network.StandIn
import app.network.interceptors.AuthInterceptor
import app.network.interceptors.AuthTokenService
import app.network.interceptors.UserAgentInterceptor
import app.prefs.AbilityPreferences
import app.prefs2.SystemStorage
import app.privorio.cache.PrivorioCache
import app.privorio.cache.PrivorioRepositoryImpl
import app.storage2.PricePreferences
import preferences.FirebasePreferences
import app.velvenor.mapper.SystemRepositoryImpl
import backend.BackendStandIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import java.time.Clock
import org.robolectric.RuntimeEnvironment

/**
 * The wallbox repositories as the app's component builds them (app.di.AppComponent), over the
 * backend stand-in and a signed-in user. The stand-in serves system 1001 with the wallboxes 7 (fast
 * charging, a car connected) and 8 (solar charging, locked).
 */
class PrivorioSession {
    val context = RuntimeEnvironment.getApplication()
    val standIn: BackendStandIn = StandIn.start(context, DATA)
    private val session = StandIn.Session(context)
    private val preferences = PreferencesModule()
    private val database = DatabaseModule().createDatabaseAccessor(
        context,
        SystemStorage(preferences.getSystemPreferences(context)),
        PricePreferences(preferences.getTariffPreferences(context)),
        AbilityPreferences(preferences.getAbilityPreferences(context)),
    )
    private val apis = ApiServiceModule()
    private val proxies = ClientFactoryModule().createProxyApiFactory(context, session.appConfig, session.environment)
    private val tokenService = AuthTokenService(session.tokens, session.loginManager)
    private val authenticator = ClientFactoryModule().createAuthenticator(tokenService, session.loginManager)
    private val authInterceptor = AuthInterceptor(session.tokens, StandIn.notInDemoMode, tokenService)
    private val userAgent = UserAgentInterceptor(session.appConfig)

    init {
        val issued = standIn.issueTokens("your-client-id")
        session.tokens.saveTokens(issued.accessToken, issued.refreshToken, issued.idToken, System.currentTimeMillis() + 3_600_000)
    }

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
    val privorios = PrivorioRepositoryImpl(
        DefaultDispatcherProvider(),
        apis.provideProxyApi(proxies, authenticator, authInterceptor, userAgent),
        apis.provideProxyMeasurementApi(proxies, authenticator, authInterceptor, userAgent),
        PrivorioCache(Clock.systemUTC()),
        PrivorioMeasurementCache(),
    )
    val tracker = FirebaseTracker(
        FirebaseAnalytics.getInstance(context),
        FirebasePreferences(preferences.getFirebaseSettingsPreferences(context)),
        FirebaseCrashlytics.getInstance(),
        FirebasePerformance.getInstance(),
    )

    /** The requests the stand-in received with [method] on [path]. */
    fun received(method: String, path: String) = standIn.received().filter { it.method == method && it.path == path }

    /** Runs a suspending call of the app on the main thread and returns its result. */
    fun <T> await(block: suspend () -> T): T = StandIn.await(block)

    fun stop() = standIn.stop()

    companion object {
        private val DATA = """{"/v1/systems": [{"id": 1001, "controlUnitNumber": "CU-1001", "caseNumber": "C-1001",
            "city": "Sampletown", "countryCode": "DE", "timezoneText": "Europe/Berlin", "privorioIds": ["7", "8"],
            "product": {"generation": "HOME4", "productFamily": "E4"}}],
            "POST /v1/systems/wallboxes/search": ${PrivorioTest.WALLBOXES},
            "/v1/systems/1001/wallboxes": ${PrivorioTest.WALLBOXES}}"""
    }
}
