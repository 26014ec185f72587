package com.bradefen.ui.main

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import backend.BackendStandIn
import com.bradefen.R
import com.bradefen.ui.dashboard.DashboardSession
import com.bradefen.ui.login.LoginActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The main screen from the app's start: its initialisation, what follows it, the menu tab, logout and demo mode. */
@RunWith(RobolectricTestRunner::class)
class MainTest {

    companion object {
        lateinit var standIn: BackendStandIn
        private const val SYSTEMS = """[{"id": 1001, "controlUnitNumber": "CU-1001", "caseNumber": "C-1001", "city": "Sampletown",
            "countryCode": "DE", "timezoneText": "Europe/Berlin", "privorioIds": [], "product": {"generation": "HOME4", "productFamily": "E4"}}]"""

        @BeforeClass @JvmStatic
        fun serve() {
            standIn = MainScreen.serve(MainScreen.SYSTEM + """, "/v1/systems/1001/dashboard": ${DashboardSession.DASHBOARD}""")
        }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()
    }

    @After
    fun reset() {
        standIn.set("/v1/systems", SYSTEMS)
        System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY)
    }

    private fun destination(main: MainActivity, id: Int) =
        MainScreen.waitFor { main.navController.currentDestination?.id?.takeIf { it == id } }

    /** Lets the main looper's clock run on by [seconds] (the view models' delays), a half second a turn. */
    private fun later(seconds: Int) = repeat(seconds * 2) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(50)
    }

    private fun dialogTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { MainScreen.texts(it.window!!.decorView) }

    /** The sign-in server's end-session request that the main screen starts (AppAuth's activity hands it to the browser). */
    private fun endSession(main: MainActivity): Intent = MainScreen.waitFor {
        generateSequence { shadowOf(main).nextStartedActivityForResult }.map { it.intent }
            .firstOrNull { it.component?.className == "net.openid.appauth.AuthorizationManagementActivity" }
    }

    private fun tokenCalls() = standIn.received().filter { it.path().endsWith("/protocol/openid-connect/token") }

    /** The access token the app's token store holds. */
    private fun storedAccessToken() = app.user.data.KeycloakTokenStore(app.storage2.TokenStorage(app.di2.PreferencesModule()
        .getKeycloakSecuredPreferences(RuntimeEnvironment.getApplication()))).accessToken

    @Test
    fun `an access token the backend no longer takes is refreshed once for the start's concurrent calls, which are retried`() {
        val refreshes = standIn.refreshCount()
        lateinit var issued: BackendStandIn.Tokens
        val main = MainScreen.start(standIn) { issued = it; standIn.revoke(it.accessToken()) }
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, "Dashboard grid title") }

        // This test's requests are those with its tokens: an earlier test's app can still send some (a refresh it began).
        assertEquals(listOf(200), tokenCalls().filter { issued.refreshToken() in it.body() }.map { it.status() })
        assertEquals(1, standIn.refreshCount() - refreshes)
        val own = listOf(issued.accessToken(), storedAccessToken()).map { "Bearer $it" }
        assertEquals(listOf(401, 200), standIn.received().filter { it.path() == "/v1/user/profile" && it.authorization() in own }.map { it.status() }.take(2))
    }

    @Test
    fun `a refresh the sign-in server refuses ends the session`() {
        val before = tokenCalls().size
        val refreshes = standIn.refreshCount()
        app.network.StandIn.browser(RuntimeEnvironment.getApplication())
        val main = MainScreen.start(standIn) { standIn.revokeAll() }

        // The start's calls end as a login required: the main screen asks the sign-in server to end the session.
        endSession(main)
        assertEquals(refreshes, standIn.refreshCount())
        assertTrue(tokenCalls().drop(before).all { it.status() == 400 })
    }

    @Test
    fun `a user without systems gets the no-system screen`() {
        standIn.set("/v1/systems", "[]")
        val main = MainScreen.start(standIn)
        destination(main, R.id.noSystemsAvailableFragment)
        assertEquals(null, main.bottomNavigation.menu.findItem(R.id.overviewFragment))
    }

    @Test
    fun `a backend error at the start gets the init-error screen`() {
        standIn.set("/v1/systems", """{"${'$'}status": 500}""")
        val main = MainScreen.start(standIn)
        destination(main, R.id.initErrorFragment)
    }

    @Test
    fun `after the start the information chain goes on to the cookie wall`() {
        val main = MainScreen.open(standIn, "Dashboard grid title", informed = false)
        later(7)
        destination(main, R.id.infoFragment)
        assertTrue(dialogTexts().contains("Cookies second accept"))
    }

    @Test
    fun `an update the remote configuration requires shows the force-update dialog at the start`() {
        // 4.10.0 is above the app's 4.8.0.
        val config = MainScreen.remoteConfig("""{"force_update_debug": {"enabled": true, "android_app_version": {"os_version": "21", "app_version": "4.10.0"},
            "title": {"en": "Update needed"}, "message": {"en": "This version is no longer supported"}}}""")
        try {
            val login = launcher()
            MainScreen.waitFor { dialogTexts().takeIf { "Update needed" in it } }
            assertTrue(dialogTexts().contains("This version is no longer supported"))
            // The update button opens the app's own store page.
            MainScreen.click(MainScreen.dialog("Update needed"), "Update")
            val store = MainScreen.waitFor { shadowOf(login).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
            assertEquals("https://play.google.com/store/apps/details?id=${login.packageName}", store.dataString)
        } finally {
            config.writeText("{}")
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
        }
    }

    @Test
    fun `a system that went offline gets the online-state banner`() {
        standIn.set("/v1/systems/1001/online-state", """{"id": "1001", "since": "2026-12-01T08:00:00Z", "state": "OFFLINE"}""")
        // The remote configuration an earlier start fetched: the dashboard's line of the system's operating mode.
        MainScreen.remoteConfig("""{"system_state_information": [{"enabled": true, "type": {"name": "mcu_operational_mode", "value": ""},
            "languages": {"en": {"title": "Operating mode", "subtitle": "", "dialogTitle": "", "dialogDescription": ""}}}]}""")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // The watch starts with the main screen and again once the dashboard's first read of the system's state is in, right
        // before that read shows the operating mode; each watch fetches 5 s after it starts, on the main looper's clock.
        // Robolectric runs an animation's frames back to back, each moving that clock on by a frame: the dashboard's flower
        // moved it 5 s while the read was still out, so on a slow machine the first watch fetched and stored the offline
        // state, the read's restart cancelled it before it reported, and the restarted watch saw no change. With animations
        // off the clock stands until the test moves it.
        ValueAnimator.setDurationScale(0f)
        val main = MainScreen.open(standIn, "Dashboard grid title")
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, "Operating mode") }
        // The banner comes 5 s after the watch begins and hides 5 s after it shows: the clock goes on 50 ms a turn.
        val title = MainScreen.waitTimed { MainScreen.textView(main.window.decorView, "Text title online state") }
        assertEquals(R.id.title, title.id)
        // The offline time, in the system's time zone.
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, "Offline since 01.12.2026 - 09:00") }
    }

    private fun menuTab(main: MainActivity, entry: String): android.widget.TextView {
        main.findViewById<View>(R.id.menuFragment).performClick()
        destination(main, R.id.menuFragment)
        later(2)
        return MainScreen.waitFor { MainScreen.textView(main.window.decorView, entry) }
    }

    @Test
    fun `the menu tab lists the entries the user's system allows`() {
        val main = MainScreen.open(standIn, "Dashboard grid title")
        menuTab(main, "Log out")
        val entries = listOf("Alex ", "Electricity tariffs title", "Systems", "Menu docs", "Menu communications")
        MainScreen.waitTimed { MainScreen.texts(main.window.decorView).takeIf { it.containsAll(entries) } }
    }

    @Test
    fun `a menu entry's screen shows its title and the back button in the app bar`() {
        val main = MainScreen.open(standIn, "Dashboard grid title")
        menuTab(main, "Menu communications")
        MainScreen.click(main.window.decorView, "Menu communications")
        val bar = main.findViewById<android.view.ViewGroup>(R.id.toolbar)
        MainScreen.waitFor { MainScreen.textView(bar, "Menu communications") }
        MainScreen.waitFor { (0 until bar.childCount).map(bar::getChildAt).firstOrNull { it is android.widget.ImageButton && it.isShown } }
    }

    @Test
    fun `logout from the menu tab ends the session and returns to the login screen`() {
        app.network.StandIn.browser(RuntimeEnvironment.getApplication())
        val main = MainScreen.open(standIn, "Dashboard grid title")
        menuTab(main, "Log out").performClick()

        shadowOf(main).receiveResult(endSession(main), Activity.RESULT_OK, Intent())
        val login = MainScreen.waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("Logout message", ShadowToast.getTextOfLatestToast())
        assertEquals(storedAccessToken(), null)
    }

    @Test
    fun `after a logout the demo's start runs the information chain again, on to the demo tutorial`() {
        app.network.StandIn.browser(RuntimeEnvironment.getApplication())
        val main = MainScreen.open(standIn, "Dashboard grid title")
        later(7)
        menuTab(main, "Log out").performClick()
        shadowOf(main).receiveResult(endSession(main), Activity.RESULT_OK, Intent())
        val login = MainScreen.startActivity(LoginActivity::class.java, MainScreen.waitFor { shadowOf(main).nextStartedActivity })
        MainScreen.textView(MainScreen.consent(), "OK")!!.performClick()
        MainScreen.idle()
        MainScreen.textView(login.window.decorView, "Demo")!!.performClick()
        MainScreen.startActivity(MainActivity::class.java, MainScreen.waitFor { shadowOf(login).nextStartedActivity })
        later(7)
        MainScreen.dialog("Demo mode")
    }

    /** The manifest's launcher, for a user not signed in: the data privacy consent shows. */
    private fun launcher(): LoginActivity {
        val app = RuntimeEnvironment.getApplication()
        val login = MainScreen.startActivity(LoginActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        MainScreen.idle()
        return login as LoginActivity
    }

    @Test
    fun `the login screen's demo button opens the main screen in demo mode on the stand-in's data`() {
        val before = standIn.received().size
        val login = launcher()
        MainScreen.textView(MainScreen.consent(), "OK")!!.performClick()
        MainScreen.idle()
        MainScreen.textView(login.window.decorView, "Demo")!!.performClick()

        val main = MainScreen.startActivity(MainActivity::class.java, MainScreen.waitFor { shadowOf(login).nextStartedActivity })
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, "Dashboard grid title") }
        assertEquals(listOf("demomode"), standIn.received().drop(before).filter { it.path() == "/v1/systems/1001/dashboard" }.map { it.authorization() }.distinct())
    }
}
