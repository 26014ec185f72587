package com.bradefen.ui.settings

import android.app.Activity
import android.view.WindowManager
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import backend.BackendStandIn
import com.bradefen.ui.dashboard.DashboardSession
import com.bradefen.ui.main.MainScreen
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The menu tab's settings entries (the system settings: energy unit, day resolution, screenshots, data deletion; the tracking
 * settings, the legal pages) and the cookie wall of the first start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SettingsScreenTest {

    /**
     * Started once before the first test and stopped after the last, so responses changed with
     * set() stay in force for later tests unless reset.
     */
    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() { standIn = MainScreen.serve(MainScreen.SYSTEM + """, "/v1/systems/1001/dashboard": ${DashboardSession.DASHBOARD}""") }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()
    }

    private inline fun <reified T : View> find(view: View): T? = find(view, T::class.java)

    /**
     * Depth-first search in child order for the first shown view of the type. The view itself is
     * checked before its children, so a matching ViewGroup wins over matching descendants, and
     * null comes back when none is shown.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) && view.isShown -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /**
     * Returns the main activity with the general system settings opened from the home menu.
     */
    private fun settings() = MainScreen.open(standIn, "Menu home").also { MainScreen.menu(it, "General systemsettings") }

    @Test
    fun `the chosen energy unit is kept for the next visit`() {
        val main = settings()
        val wattHour = MainScreen.waitFor { find<RadioButton>(main.window.decorView) }
        // The button starts unchecked, so a checked one after the revisit can only come from the
        // kept choice.
        assertFalse(wattHour.isChecked)
        wattHour.performClick()
        main.onBackPressedDispatcher.onBackPressed()
        MainScreen.menu(main, "General systemsettings")
        MainScreen.waitFor { find<RadioButton>(main.window.decorView)?.takeIf { it.isChecked } }
    }

    @Test
    fun `a new day resolution is saved and shows in the settings`() {
        val main = settings()
        MainScreen.click(main.window.decorView, "Setting item edit resolution desc: 60 min")
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, "Day resolution five minutes") }.performClick()
        // The save button is clicked only once it is enabled, so the click is not lost on a
        // disabled button.
        MainScreen.waitTimed { MainScreen.textView(main.window.decorView, "Day resolution save")?.takeIf { it.isEnabled } }.performClick()
        main.onBackPressedDispatcher.onBackPressed()
        // The settings the user comes back to show it at once.
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, "Setting item edit resolution desc: 5 min") }
        main.onBackPressedDispatcher.onBackPressed()
        // Reopening from the menu checks that the value was saved, not only held by the screen
        // returned to.
        MainScreen.menu(main, "General systemsettings")
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, "Setting item edit resolution desc: 5 min") }
    }

    @Test
    fun `the screenshots switch makes the window secure while they are not allowed, on the next start too`() {
        val main = settings()
        // In Kotlin the infix and binds tighter than !=, so this reads (flags and FLAG_SECURE) !=
        // 0.
        val secure = { activity: Activity -> activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0 }
        val allowed = MainScreen.waitFor { find<SwitchMaterial>(main.window.decorView) }
        allowed.performClick()
        allowed.performClick()
        // Two clicks end on the starting state, and this shows that state is off, with screenshots
        // not allowed.
        assertFalse(allowed.isChecked)
        MainScreen.waitFor { main.takeIf(secure) }
        // A new main screen must be secure at once, so the setting outlives the activity that made
        // it.
        assertTrue(secure(MainScreen.open(standIn, "Menu home")))
    }

    /** The stand-in's systems: 1001 and the [others], each as 1001 is. */
    private fun systems(vararg others: Int) {
        // Takes the JSON inside SYSTEM's "/v1/systems" list; this relies on that list closing
        // SYSTEM's text, since only one trailing ] is removed.
        val system = MainScreen.SYSTEM.substringAfter("\"/v1/systems\": [").removeSuffix("]")
        // Each other id copies 1001's object with every 1001 replaced: systems(1002) gives
        // [{…1001…}, {…1002…}], and systems() gives back 1001 alone.
        standIn.set("/v1/systems", others.joinToString("", "[$system", "]") { ", " + system.replace("1001", "$it") })
    }

    @Test
    fun `deleting the data empties the caches, loads the systems again from the backend and says so`() {
        // The app sees 1001 and 1002 before the deletion, while the backend then lists 1001 and
        // 1003, so stale and fresh data can be told apart.
        systems(1002)
        val main = settings()
        systems(1003)
        // Requests recorded so far; only later ones are checked for 1002.
        val deleted = standIn.received().size
        MainScreen.click(main.window.decorView, "Delete data card title")
        MainScreen.waitTimed { MainScreen.textView(main.window.decorView, "Delete data success") }

        // The system details look ahead to the systems not selected: the new one, not the one the backend no longer lists.
        main.onBackPressedDispatcher.onBackPressed()
        val screen = main.window.decorView
        // While the entry is missing, the elvis branch clicks Systems and yields null, so the wait
        // tries again.
        MainScreen.waitTimed { MainScreen.textView(screen, "Velvenor system") ?: null.also { MainScreen.click(screen, "Systems") } }
        MainScreen.click(screen, "Velvenor system")
        MainScreen.waitTimed { standIn.received().firstOrNull { it.path() == "/v1/systems/1003/technical-data" } }
        assertFalse(standIn.received().drop(deleted).any { it.path() == "/v1/systems/1002/technical-data" })
        // Restores the one-system list for the class's other tests.
        systems()
    }

    @Test
    fun `a deletion whose reload fails can be started again`() {
        val main = settings()
        // ${'$'} puts a literal dollar sign into the raw string, which has no escapes; the systems
        // list is answered with status 500.
        standIn.set("/v1/systems", """{"${'$'}status": 500}""")
        MainScreen.click(main.window.decorView, "Delete data card title")
        MainScreen.waitTimed { MainScreen.textView(main.window.decorView, "Delete data error") }
        // Serving the list again before the second attempt lets the retry succeed.
        systems()
        MainScreen.click(main.window.decorView, "Delete data card title")
        MainScreen.waitTimed { MainScreen.textView(main.window.decorView, "Delete data success") }
    }

    @Test
    fun `the cookie wall shows on the first start and closes once the chosen tracking is accepted`() {
        // informed = false opens the app as on its first start, so the cookie wall comes up.
        MainScreen.open(standIn, "Menu home", informed = false)
        val wall = MainScreen.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        MainScreen.click(wall.window!!.decorView, "Cookies second accept")
        // The wall's first shown toggle is switched before accepting, so a changed choice is what
        // gets accepted.
        MainScreen.waitFor { find<CompoundButton>(wall.window!!.decorView) }.performClick()
        MainScreen.click(wall.window!!.decorView, "Cookies accept")
        MainScreen.waitFor { wall.takeIf { !it.isShowing } }
    }

    @Test
    fun `the tracking settings' functional switch turns the analytics collection on, and off again`() {
        val main = MainScreen.open(standIn, "Menu home")
        val collecting = { FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).isAnalyticsCollectionEnabled }
        // The first round expects collection on and the second off, so the flag must start off and
        // each switch click flips it.
        for (on in listOf(true, false)) {
            MainScreen.menu(main, "Firebase analytics")
            val dialog = MainScreen.dialog("Close")
            find<CompoundButton>(dialog)!!.performClick()
            MainScreen.click(dialog, "Close")
            MainScreen.waitFor { collecting().takeIf { it == on } }
        }
    }

    @Test
    fun `data protection and imprint show the app's own pages`() {
        val main = MainScreen.open(standIn, "Menu home")
        MainScreen.menu(main, "Menu datenschutz")
        // Waits for a shown WebView that has loaded a URL and returns that URL.
        val page = { MainScreen.waitFor { find<WebView>(main.window.decorView)?.let { shadowOf(it).lastLoadedUrl } } }
        assertEquals("file:android_asset/velvenor/dataPrivacy/en-GB/dataPrivacy.html", page())
        main.onBackPressedDispatcher.onBackPressed()
        MainScreen.menu(main, "Menu impressum")
        // page() alone could still return the data protection URL of the screen just left, so the
        // wait holds out for an imprint URL.
        assertEquals("file:android_asset/velvenor/imprint/en-GB/imprint.html", MainScreen.waitFor { page().takeIf { "imprint" in it } })
    }
}
