package com.bradefen.ui.login.passwordReset

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.network.StandIn
import backend.BackendStandIn
import com.bradefen.ui.login.LoginActivity
import com.bradefen.ui.main.MainScreen
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The reset mail requested from the login screen, and a new password set from the reset link. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() { standIn = MainScreen.serve(""""/v1/user/password/reset": {}, "/v1/user/password/set": {}""") }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()
    }

    /** The shown views of type [T] under [view]. */
    private inline fun <reified T : View> views(view: View): List<T> = shown(view).filterIsInstance<T>()

    /**
     * Only leaves count, since ViewGroups themselves are never returned, and a leaf counts only
     * while it is shown.
     */
    private fun shown(view: View): List<View> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { shown(view.getChildAt(it)) } else listOfNotNull(view.takeIf { it.isShown })

    /**
     * Builds the activity directly, not through MainScreen.startActivity, so it is not in the list
     * that MainScreen.end clears.
     */
    private fun login(intent: Intent): LoginActivity {
        StandIn.freshWorkManager()
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get().also { MainScreen.idle() }
    }

    /** The screen the reset link with [token] opens, with the new password typed into both fields, and its save button. */
    private fun newPasswordEntered(token: String): Pair<View, TextView> {
        // The token travels as the link's query parameter. The second test expects it back as
        // requestToken.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/auth/lostpassword/reset?token=$token"))
        val decor = login(link).window.decorView
        val submit = MainScreen.waitFor { MainScreen.textView(decor, "Save new password") }
        // Waits until exactly two fields show, the new password and its repeat, and types the same
        // value into both.
        MainScreen.waitFor { views<EditText>(decor).takeIf { it.size == 2 } }.forEach { it.setText("Secret-2026") }
        MainScreen.idle()
        return decor to submit
    }

    @Test
    fun `the reset mail is requested from the login screen and the success screen follows`() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent, as on a start from the home screen.
        val decor = login(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).window.decorView
        // The consent has to be accepted before the login screen takes input.
        MainScreen.textView(MainScreen.consent(), "OK")!!.performClick()
        MainScreen.idle()
        // The forgot-password link: the login screen's one plain text that takes a click.
        views<TextView>(decor).single { it !is Button && it.hasOnClickListeners() }.performClick()

        val submit = MainScreen.waitFor { MainScreen.textView(decor, "Request reset mail") }
        // single() also checks that the reset screen shows exactly one input field.
        val email = views<EditText>(decor).single()
        email.setText("alex@example")
        MainScreen.idle()
        // An address without a dot after the @ keeps the request button disabled.
        assertFalse(submit.isEnabled)
        email.setText("alex@example.org")
        submit.performClick()

        MainScreen.waitFor { MainScreen.textView(decor, "Success key") }
        // single() fails if more than one reset request was recorded.
        val request = standIn.received().single { it.path() == "/v1/user/password/reset" }
        assertEquals("alex@example.org", request.json().asJsonObject["emailAddress"].asString)
    }

    @Test
    fun `the reset link sets a new password with its token and leads back to the login`() {
        val (decor, submit) = newPasswordEntered("token-123")
        submit.performClick()

        // Back to login must lead to the login screen's Log in button.
        MainScreen.waitFor { MainScreen.textView(decor, "Back to login") }.performClick()
        MainScreen.waitFor { MainScreen.textView(decor, "Log in") }
        // The new password and the link's token are posted together.
        val request = standIn.received().single { it.path() == "/v1/user/password/set" }.json().asJsonObject
        assertEquals("token-123", request["requestToken"].asString)
        assertEquals("Secret-2026", request["newPassword"].asString)
    }

    /**
     * sw600dp gives the tablet layout, where both fields still have to enable saving.
     */
    @Test @Config(qualifiers = "sw600dp")
    fun `on a tablet the reset link shows the two password fields and their input enables saving`() {
        val (_, submit) = newPasswordEntered("token-456")
        assertTrue(submit.isEnabled)
    }
}
