package com.bradefen.ui.messagecenter

import android.view.View
import backend.BackendStandIn
import com.bradefen.R
import com.bradefen.ui.main.MainScreen
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Once the remote configuration is fetched (here by the debug menu's refresh), the announcement for the user's
 * system is listed in the message center and opens in its details (Compose); the menu tab's badge counts those still unread.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MessageCenterTest {

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() {
            // There are three entries: news-1 targets E4, news-3 any system and news-2 only V3.
            // The first test expects news-1 listed and news-2 ("Not for you") left out.
            val popups = """[{"id": "news-1", "date": "2026.11.02", "system_targets": ["E4"], "ability_targets": ["ANY"],
                "languages": {"en": {"title": "New tariffs", "message": "Read **more** today."}}},
                {"id": "news-3", "date": "2026.10.15", "system_targets": ["ANY"], "ability_targets": ["ANY"],
                "languages": {"en": {"title": "Service hours", "message": "Open daily."}}},
                {"id": "news-2", "date": "2026.10.01", "system_targets": ["V3"], "ability_targets": ["ANY"],
                "languages": {"en": {"title": "Not for you", "message": "V3 only."}}}]"""
            // The list goes in as a single string value under the popup_information key, wrapped
            // in a JSON object for remoteConfig.
            MainScreen.remoteConfig(JSONObject(mapOf("popup_information" to popups)).toString())
            // This adds languageCode "en" to the shared system payload. The replace only changes
            // something if SYSTEM holds exactly that firstName fragment.
            standIn = MainScreen.serve(MainScreen.SYSTEM.replace(""""firstName": "Alex"""", """"firstName": "Alex", "languageCode": "en""""))
        }

        @AfterClass @JvmStatic
        fun stop() {
            // Clears the property remoteConfig pointed at this class's list, so test classes run
            // later do not start with it.
            System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY)
            standIn.stop()
        }
    }

    @Test
    fun `the announcement for the user's system is listed once the remote configuration is fetched, and opens in its details`() {
        val main = MainScreen.open(standIn, "Menu home")
        MainScreen.menu(main, "Debug menu debug")
        MainScreen.waitFor { main.findViewById<View>(R.id.debug_fourth_button)?.takeIf { it.isShown } }.performClick()
        // Opening the message center only once the fetched value contains news-1 keeps the list
        // from being read before the fetch has activated.
        MainScreen.waitFor { FirebaseRemoteConfig.getInstance().getString("popup_information").takeIf { "news-1" in it } }
        MainScreen.menu(main, "Menu communications")
        MainScreen.waitTimed { MainScreen.textView(main.window.decorView, "New tariffs") }
        val texts = MainScreen.texts(main.window.decorView)
        // The screen's texts are passed as the failure message. "Changelog title" must be on
        // screen and the V3-only entry must not be.
        assertTrue(texts.toString(), "Changelog title" in texts && "Not for you" !in texts)
        MainScreen.click(main.window.decorView, "New tariffs")
        // The details are drawn with Compose, so composeTexts is used instead of texts. The check
        // expects the message text with its ** markers as written.
        val details = MainScreen.waitTimed { MainScreen.composeTexts(main.window.decorView).takeIf { "Read **more** today." in it } }
        assertTrue(details.toString(), "New tariffs" in details)
        // The one announcement still unread is counted on the menu tab, which leads to the message center.
        val tabs = MainScreen.views<BottomNavigationView>(main.window.decorView).single()
        // The expected badge is 1: of the two entries listed, news-1 has just been opened and
        // news-3 is still unread.
        MainScreen.waitFor { tabs.getBadge(R.id.menuFragment)?.takeIf { it.isVisible && it.number == 1 } }
    }

    @Test
    fun `announcements of the same month in two years are listed under a month heading each`() {
        // Keeps the current config-file property so finally can put the class's list back for the
        // other test.
        val before = System.getProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY)
        // Both entries fall in October, one in 2026 and one in 2025.
        val popups = """[{"id": "news-4", "date": "2026.10.15", "system_targets": ["ANY"], "ability_targets": ["ANY"],
            "languages": {"en": {"title": "This October", "message": "Now."}}},
            {"id": "news-5", "date": "2025.10.20", "system_targets": ["ANY"], "ability_targets": ["ANY"],
            "languages": {"en": {"title": "Last October", "message": "Then."}}}]"""
        MainScreen.remoteConfig(JSONObject(mapOf("popup_information" to popups)).toString())
        try {
            val main = MainScreen.open(standIn, "Menu home")
            MainScreen.menu(main, "Debug menu debug")
            MainScreen.waitFor { main.findViewById<View>(R.id.debug_fourth_button)?.takeIf { it.isShown } }.performClick()
            // Waits for news-5, which only this test's list contains, so the app's list comes from
            // the new fetch and not from the class's.
            MainScreen.waitFor { FirebaseRemoteConfig.getInstance().getString("popup_information").takeIf { "news-5" in it } }
            MainScreen.menu(main, "Menu communications")
            MainScreen.waitTimed { MainScreen.textView(main.window.decorView, "Last October") }
            // Two "October" headings are expected, one for each year, because entries from the
            // same month of different years are not put under one heading.
            assertEquals(2, MainScreen.texts(main.window.decorView).count { it == "October" })
        } finally {
            System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, before)
        }
    }
}
