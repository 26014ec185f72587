package com.bradefen.ui.login

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.network.StandIn
import com.bradefen.BradeFen
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app's start: the manifest's application and launcher, the data privacy consent, then the login screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app = RuntimeEnvironment.getApplication()
    private val standIn = StandIn.start(app, """{"/v1/user/profile": {"firstName": "Alex"}}""")

    @After
    fun stop() = standIn.stop()

    @Test
    fun `the launcher asks for the data privacy consent first and then shows the login`() {
        assertTrue(app is BradeFen)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        textView(ShadowDialog.getLatestDialog().window!!.decorView, "OK")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(textView(activity.window.decorView, "Log in"))
        assertNotNull(textView(activity.window.decorView, "Demo"))
    }

    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }
}
