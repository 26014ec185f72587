package com.bradefen.ui.settings

import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import backend.BackendStandIn
import com.bradefen.ui.dashboard.DashboardSession
import com.bradefen.ui.main.MainScreen
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The menu tab's settings entries (the system settings, the tracking settings, the legal pages) and the cookie wall of the first start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SettingsScreenTest {

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() { standIn = MainScreen.serve(MainScreen.SYSTEM + """, "/v1/systems/1001/dashboard": ${DashboardSession.DASHBOARD}""") }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()
    }

    private inline fun <reified T : View> find(view: View): T? = find(view, T::class.java)

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) && view.isShown -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun `the system settings show the day resolution, the screenshot switch and the data deletion`() {
        val main = MainScreen.open(standIn, "Menu home")
        MainScreen.menu(main, "General systemsettings")
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, "Delete data card title") }
        val texts = MainScreen.texts(main.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Setting item edit resolution desc: 60 min", "Screenshots toggle title")))
    }

    @Test
    fun `the cookie wall shows on the first start and closes once the chosen tracking is accepted`() {
        MainScreen.open(standIn, "Menu home")
        val wall = MainScreen.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        MainScreen.click(wall.window!!.decorView, "Cookies second accept")
        MainScreen.waitFor { find<CompoundButton>(wall.window!!.decorView) }.performClick()
        MainScreen.click(wall.window!!.decorView, "Cookies accept")
        MainScreen.waitFor { wall.takeIf { !it.isShowing } }
    }

    @Test
    fun `the tracking settings' functional switch turns the analytics collection on`() {
        val main = MainScreen.open(standIn, "Menu home")
        MainScreen.menu(main, "Firebase analytics")
        val dialog = MainScreen.waitFor { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && MainScreen.textView(it.window!!.decorView, "Close") != null } }
        find<CompoundButton>(dialog.window!!.decorView)!!.performClick()
        MainScreen.click(dialog.window!!.decorView, "Close")
        MainScreen.waitFor { FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).isAnalyticsCollectionEnabled.takeIf { it } }
    }

    @Test
    fun `data protection and imprint show the app's own pages`() {
        val main = MainScreen.open(standIn, "Menu home")
        MainScreen.menu(main, "Menu datenschutz")
        val page = { MainScreen.waitFor { find<WebView>(main.window.decorView)?.let { shadowOf(it).lastLoadedUrl } } }
        assertEquals("file:android_asset/velvenor/dataPrivacy/en-GB/dataPrivacy.html", page())
        main.onBackPressedDispatcher.onBackPressed()
        MainScreen.menu(main, "Menu impressum")
        assertEquals("file:android_asset/velvenor/imprint/en-GB/imprint.html", MainScreen.waitFor { page().takeIf { "imprint" in it } })
    }
}
