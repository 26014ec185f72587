package com.bradefen.ui.voiceAssistant

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.bradefen.R
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.main.MainScreen
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The menu's voice assistant entry, an assistant chosen there and linked with the PIN the backend gives
 * (the flow asks for it once the user has swiped to its PIN page), its connected screen, and the disconnect.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class VoiceAssistantTest {

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() {
            // The DELETE path holds the accessKey that the Alexa POST returns, so disconnecting
            // must use the key from linking.
            standIn = MainScreen.serve(MainScreen.SYSTEM + """,
                "POST /v1/voice-assistants/alexa": {"accessKey": "alexa-key-7", "pin": "4711"},
                "POST /v1/voice-assistants/google-home": {"accessKey": "google-key-3", "pin": "0815"},
                "DELETE /v1/voice-assistants/alexa-key-7": {}""")
        }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()
    }

    /** The main screen's menu entry, and there the option that shows [option] (a text, or an image's description). */
    private fun choose(option: String): MainActivity = MainScreen.open(standIn, "Menu home").also { main ->
        MainScreen.menu(main, "Menu alexa")
        val screen = main.window.decorView
        // Matches a shown view by content description, or by being itself the text view for
        // option, then walks up its parents to the first with a click listener, since the label
        // itself need not take clicks.
        MainScreen.waitFor { MainScreen.all(screen).filter { it.isShown && (it.contentDescription == option || MainScreen.textView(it, option) === it) }
            .firstNotNullOfOrNull { generateSequence(it) { view -> view.parent as? View }.firstOrNull(View::hasOnClickListeners) } }.performClick()
    }

    /** Swipes the flow to its last page, the PIN's, and finishes once the PIN [pin] shows there. */
    private fun link(main: MainActivity, pin: String) {
        val screen = main.window.decorView
        // The pager is the first RecyclerView with more than one item; a missing adapter counts as
        // 0.
        val pages = MainScreen.waitFor { MainScreen.views<RecyclerView>(screen).firstOrNull { it.adapter?.itemCount ?: 0 > 1 } }
        // Scrolling to the last index reaches the PIN page; waiting for the PIN text ties Finish
        // to the backend's answer.
        pages.smoothScrollToPosition(pages.adapter!!.itemCount - 1)
        MainScreen.waitTimed { MainScreen.textView(screen, pin) }
        MainScreen.click(screen, "Finish")
    }

    @Test
    fun `Alexa's flow links to the help page, links Alexa with the backend's PIN, shows it connected, and disconnects`() {
        val main = choose("Alexa assistant name")
        MainScreen.click(main.window.decorView, "Open help")
        // The help link must start an ACTION_VIEW intent with an https URI.
        assertEquals("https", MainScreen.waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }.data!!.scheme)
        link(main, "4711")
        // Exactly one link request, so the flow does not post again on Finish or on navigation.
        assertEquals(1, standIn.received().count { it.method() == "POST" && it.path() == "/v1/voice-assistants/alexa" })
        MainScreen.waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.alexaConnectedFragment } }

        MainScreen.click(main.window.decorView, "Disconnect")
        MainScreen.click(MainScreen.dialog("Voice assistant disconnected title"), "Popup button ok")
        MainScreen.waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.voiceAssistantSelectionFragment } }
        // Exactly one DELETE for the linked key once the dialog is confirmed.
        assertEquals(1, standIn.received().count { it.method() == "DELETE" && it.path() == "/v1/voice-assistants/alexa-key-7" })
    }

    @Test
    fun `back in the flow goes back a page, and on its first page leaves the flow`() {
        val main = choose("Alexa assistant name")
        val pages = MainScreen.waitFor { MainScreen.views<RecyclerView>(main.window.decorView).firstOrNull { it.adapter?.itemCount ?: 0 > 1 } }
        val first = { (pages.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() }
        MainScreen.click(main.window.decorView, "Next")
        MainScreen.waitFor { first().takeIf { it == 1 } }

        // Inside the flow, back moves the pager to page 0 and stays on the flow destination; only
        // back on page 0 leaves it.
        main.onBackPressedDispatcher.onBackPressed()
        MainScreen.waitFor { first().takeIf { it == 0 } }
        assertEquals(R.id.alexaConnectionFlowFragment, main.navController.currentDestination?.id)
        main.onBackPressedDispatcher.onBackPressed()
        MainScreen.waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.voiceAssistantSelectionFragment } }
    }

    @Test
    fun `Google Home is linked with the backend's PIN, and the menu entry opens it connected afterwards`() {
        val main = choose("Google assistant name")
        link(main, "0815")
        // Keeps the connected destination's back stack entry to tell it apart from the one the
        // menu opens next.
        val linked = MainScreen.waitFor { main.navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.googleConnectedFragment } }

        MainScreen.menu(main, "Menu alexa")
        // A different entry for the same connected destination shows the menu opened it again,
        // straight to the connected screen.
        MainScreen.waitFor { main.navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.googleConnectedFragment && it !== linked } }
    }
}
