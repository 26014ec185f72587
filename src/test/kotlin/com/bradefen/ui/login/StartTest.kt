package com.bradefen.ui.login

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.network.StandIn
import backend.BackendStandIn
import javax.net.ssl.SSLContext
import com.bradefen.BradeFen
import com.bradefen.ui.main.MainActivity
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The app's start: the manifest's application and launcher, the data privacy consent, the login screen and
 * its button's Keycloak sign-in, which opens the main screen. The server starts before the app class, whose
 * environment setting points at it; the JDK's TLS, which AppAuth's discovery uses, is set up there too (set up later,
 * under Robolectric's Conscrypt, it fails).
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        private lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() {
            standIn = StandIn.serve("""{"/v1/user/profile": {"firstName": "Alex"}}""")
            SSLContext.getDefault().socketFactory.createSocket().close()
        }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()
    }

    @Test
    fun `after the data privacy consent the login button signs in through Keycloak and opens the main screen`() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BradeFen)
        StandIn.browser(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        textView(ShadowDialog.getLatestDialog().window!!.decorView, "OK")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        textView(activity.window.decorView, "Log in")!!.performClick()
        val started = waitFor { shadowOf(activity).nextStartedActivityForResult }
        val request = AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!)
        val redirect = standIn.authorize(request.toUri().toString())
        val response = AuthorizationResponse.Builder(request).fromUri(Uri.parse(redirect)).build()
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, response.toIntent())

        val main = MainActivity::class.java.name
        waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == main } }
        assertTrue(standIn.received().any { it.path.endsWith("/protocol/openid-connect/token") })
    }

    private fun <T> waitFor(next: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            next()?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return next()!!
    }

    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }
}
