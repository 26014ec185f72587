package app.velvenor.mapper

import android.app.Application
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
import app.storage2.PricePreferences
import app.system.ProductGeneration
import java.time.Clock
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SystemCacheTest {

    private val context = RuntimeEnvironment.getApplication()
    private val standIn = StandIn.start(
        context,
        """{"/v1/systems": [{"id": 1001, "controlUnitNumber": "CU-1001", "caseNumber": "C-1001", "city": "Sampletown",
            "countryCode": "DE", "timezoneText": "Europe/Berlin", "privorioIds": ["wb-1"],
            "product": {"generation": "HOME4", "productFamily": "E4"}}]}""",
    )
    private val session = StandIn.Session(context)
    private val preferences = PreferencesModule()
    private val database = DatabaseModule().createDatabaseAccessor(
        context,
        SystemStorage(preferences.getSystemPreferences(context)),
        PricePreferences(preferences.getTariffPreferences(context)),
        AbilityPreferences(preferences.getAbilityPreferences(context)),
    )

    /** The repository as the app builds it, over the one database. */
    private fun systemRepository(): SystemRepositoryImpl {
        val clients = ClientFactoryModule()
        val apis = ApiServiceModule()
        val proxies = clients.createProxyApiFactory(context, session.appConfig, session.environment)
        val tokenService = AuthTokenService(session.tokens, session.loginManager)
        val authenticator = clients.createAuthenticator(tokenService, session.loginManager)
        val authInterceptor = AuthInterceptor(session.tokens, StandIn.notInDemoMode, tokenService)
        val userAgent = UserAgentInterceptor(session.appConfig)
        return SystemRepositoryImpl(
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
    }

    @Test
    fun `systems fetched from the backend are kept in Room and served from it while the backend is down`() {
        val issued = standIn.issueTokens("your-client-id")
        session.tokens.saveTokens(issued.accessToken, issued.refreshToken, issued.idToken, System.currentTimeMillis() + 3_600_000)

        val fetched = StandIn.await { systemRepository().getCachedSystems(Duration.ofMinutes(5)) }
        standIn.stop()
        val cached = StandIn.await { systemRepository().getCachedSystems(Duration.ofMinutes(5)) }

        assertEquals(listOf("1001"), fetched.map { it.systemId })
        assertEquals(1, standIn.received().count { it.path == "/v1/systems" })
        assertEquals(fetched, cached)
        assertEquals(ProductGeneration.HOME_E4, cached.single().productGeneration)
        assertEquals(listOf("wb-1"), cached.single().privorioIds)
    }
}
