package auth.keycloak

import android.app.Application
import app.di2.ApiServiceModule
import app.di2.ClientFactoryModule
import app.network.StandIn
import app.network.interceptors.AuthInterceptor
import app.network.interceptors.AuthTokenService
import app.network.interceptors.UserAgentInterceptor
import app.exceptions.ServiceException
import com.bradefen.data.api.user.UserApiService
import kotlinx.coroutines.rx3.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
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

    private val session = StandIn.Session(context)
    private val tokens = session.tokens
    private val issued = standIn.issueTokens("your-client-id").also {
        tokens.saveTokens(it.accessToken, it.refreshToken, it.idToken, System.currentTimeMillis() + 3_600_000)
    }

    /** The user service as the app builds it: bearer token, refresh on 401, user agent. */
    private fun userApi(): UserApiService {
        val clients = ClientFactoryModule()
        val tokenService = AuthTokenService(tokens, session.loginManager)
        return ApiServiceModule().provideUserApi(
            clients.createProxyApiFactory(context, session.appConfig, session.environment),
            clients.createAuthenticator(tokenService, session.loginManager),
            AuthInterceptor(tokens, StandIn.notInDemoMode, tokenService),
            UserAgentInterceptor(session.appConfig),
        )
    }

    @Test
    fun `an access token the backend no longer takes is refreshed once and the call retried`() {
        standIn.revoke(issued.accessToken)

        val user = StandIn.await { userApi().getUser().await() }

        assertEquals("Example", user.lastName)
        assertEquals(1, standIn.refreshCount())
        assertNotEquals(issued.accessToken, tokens.accessToken)
        val calls = standIn.received().filter { it.path == "/v1/user/profile" }
        assertEquals(listOf(401, 200), calls.map { it.status })
        assertEquals("Bearer ${tokens.accessToken}", calls.last().authorization)
    }

    @Test
    fun `a refresh the sign-in server refuses ends the call as a login required`() {
        standIn.revokeAll()

        val failure = StandIn.await { runCatching { userApi().getUser().await() } }.exceptionOrNull()

        assertTrue(failure is ServiceException)
        assertEquals(0, standIn.refreshCount())
        assertEquals(issued.accessToken, tokens.accessToken)
        assertEquals(listOf(401), standIn.received().filter { it.path == "/v1/user/profile" }.map { it.status })
    }
}
