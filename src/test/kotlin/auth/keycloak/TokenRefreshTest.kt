package auth.keycloak

import android.app.Application
import app.di2.ApiServiceModule
import app.di2.ClientFactoryModule
import app.network.StandIn
import app.network.interceptors.AuthInterceptor
import app.network.interceptors.AuthTokenService
import app.network.interceptors.UserAgentInterceptor
import kotlinx.coroutines.rx3.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenRefreshTest {

    private val context = RuntimeEnvironment.getApplication()
    private val standIn = StandIn.start(context, """{"/v1/user/profile": {"firstName": "Alex", "lastName": "Example"}}""")

    @After
    fun stop() = standIn.stop()

    @Test
    fun `an access token the backend no longer takes is refreshed once and the call retried`() {
        val session = StandIn.Session(context)
        val tokens = session.tokens
        val issued = standIn.issueTokens("your-client-id")
        tokens.saveTokens(issued.accessToken, issued.refreshToken, issued.idToken, System.currentTimeMillis() + 3_600_000)
        standIn.revoke(issued.accessToken)

        val clients = ClientFactoryModule()
        val tokenService = AuthTokenService(tokens, session.loginManager)
        val userApi = ApiServiceModule().provideUserApi(
            clients.createProxyApiFactory(context, session.appConfig, session.environment),
            clients.createAuthenticator(tokenService, session.loginManager),
            AuthInterceptor(tokens, StandIn.notInDemoMode, tokenService),
            UserAgentInterceptor(session.appConfig),
        )

        val user = StandIn.await { userApi.getUser().await() }

        assertEquals("Example", user.lastName)
        assertEquals(1, standIn.refreshCount())
        assertNotEquals(issued.accessToken, tokens.accessToken)
        val calls = standIn.received().filter { it.path == "/v1/user/profile" }
        assertEquals(listOf(401, 200), calls.map { it.status })
        assertEquals("Bearer ${tokens.accessToken}", calls.last().authorization)
    }
}
