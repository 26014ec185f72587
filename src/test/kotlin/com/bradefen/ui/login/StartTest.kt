package com.bradefen.ui.login

import android.widget.TextView
import backend.BackendStandIn
import com.bradefen.BradeFen
import com.bradefen.R
import com.bradefen.ui.dashboard.DashboardSession
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.main.MainScreen
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's start: the manifest's application and launcher, the data privacy consent, the login screen and
 * its button's Keycloak sign-in, which opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        private lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() {
            // The dashboard resource gives the overview tab its energy flow.
            standIn = MainScreen.serve(MainScreen.SYSTEM + """, "/v1/systems/1001/dashboard": ${DashboardSession.DASHBOARD}""")
        }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()
    }

    @Test
    fun `after the data privacy consent the login button signs in through Keycloak and opens the main screen on the energy flow`() {
        assertTrue(RuntimeEnvironment.getApplication() is BradeFen)
        // signIn also returns the login screen, which this test does not need.
        val (_, intent) = MainScreen.signIn(standIn)
        // The token endpoint being called shows the code was exchanged.
        assertTrue(standIn.received().any { it.path().endsWith("/protocol/openid-connect/token") })

        // The main screen opens on the overview tab: the system's energy flow from the backend's dashboard.
        val main = MainScreen.startActivity(MainActivity::class.java, intent)
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, "Dashboard grid title") }
        // Takes the three shown texts from "4.2" on: the value, its unit and its label, in that
        // order.
        assertEquals(listOf("4.2", "kW", "Dashboard result generation"), MainScreen.texts(main.window.decorView).let { it.subList(it.indexOf("4.2"), it.indexOf("4.2") + 3) })
        assertTrue(standIn.received().any { it.path() == "/v1/systems/1001/dashboard" })
    }

    @Test
    fun `a sign-in whose code Keycloak refuses says the authentication failed`() {
        val login = MainScreen.logIn(standIn) { it.replace(Regex("code=[^&]+"), "code=refused") }
        // ifEmpty keeps waitTimed going while the message view is still empty.
        assertEquals("Login authentication failed", MainScreen.waitTimed { login.findViewById<TextView>(R.id.msg).text.toString().ifEmpty { null } })
        assertTrue(standIn.received().any { it.path().endsWith("/protocol/openid-connect/token") && it.status() == 400 })
    }
}
