package auth.keycloak

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.activity.result.ActivityResult
import app.login.LoginType
import app.network.StandIn
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import outcome.Outcome

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeycloakLoginTest {

    private val context = RuntimeEnvironment.getApplication()
    private val standIn = StandIn.start(context, """{"/v1/user/profile": {"firstName": "Alex"}}""")

    @After
    fun stop() = standIn.stop()

    @Test
    fun `the code the browser is redirected with is exchanged for tokens that are kept`() {
        val session = StandIn.Session(context)
        val handler = session.loginManager
        assertEquals(LoginType.NotLoggedIn, handler.getLoginType())

        val intent = StandIn.await { handler.getLoginIntent() }
        val request = AuthorizationRequest.jsonDeserialize(intent.getStringExtra("authRequest")!!)
        val redirect = standIn.authorize(request.toUri().toString())
        val response = AuthorizationResponse.Builder(request).fromUri(Uri.parse(redirect)).build()
        val outcome = StandIn.await { handler.handleLoginResult(ActivityResult(Activity.RESULT_OK, response.toIntent())) }

        assertEquals(Outcome.Success, outcome)
        assertEquals(LoginType.LoggedInWithKeycloakAuth, handler.getLoginType())
        val exchange = standIn.received().single { it.path.endsWith("/protocol/openid-connect/token") }
        assertTrue(exchange.body.contains("grant_type=authorization_code"))
        assertTrue(exchange.body.contains("code=" + Uri.parse(redirect).getQueryParameter("code")))
        assertTrue(session.tokens.idToken!!.isNotEmpty() && session.tokens.refreshToken!!.isNotEmpty())
    }
}
