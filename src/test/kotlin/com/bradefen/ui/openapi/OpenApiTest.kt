package com.bradefen.ui.openapi

import android.view.ViewGroup
import backend.BackendStandIn
import com.bradefen.ui.briteNia.BriteNiaTest
import com.bradefen.ui.main.MainScreen
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Open-API entry the system's package enables lists its tokens by state; a pending one is granted and
 * another denied, and a granted one revoked through the confirmation dialog, each sent to the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class OpenApiTest {

    companion object {
        /**
         * Started before the class's tests and stopped after them. Every request the screen makes
         * is recorded here, and savedStates reads from that record.
         */
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() {
            // Tokens t-2 and t-3 are both pending, so the list starts with two "Grant" buttons.
            // Token t-4 is denied and is expected never to be listed.
            standIn = MainScreen.serve(MainScreen.SYSTEM + ", " + BriteNiaTest.ABILITIES + """,
                "/v1/abilities/1001/open-api/tokens": [
                  {"tokenValue": "t-1", "tokenState": "GRANTED", "deviceName": "Heat pump", "deviceVendorName": "Warmth", "creationDate": "2024-05-01"},
                  {"tokenValue": "t-2", "tokenState": "PENDING", "deviceName": "Boiler", "deviceVendorName": "Aqua", "creationDate": "2024-06-01"},
                  {"tokenValue": "t-3", "tokenState": "PENDING", "deviceName": "Dryer", "deviceVendorName": "Tumble", "creationDate": "2024-06-02"},
                  {"tokenValue": "t-4", "tokenState": "DENIED", "deviceName": "Old meter", "deviceVendorName": "Past", "creationDate": "2023-01-01"}]""")
        }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()
    }

    /**
     * Keeps only the POSTs to the tokens path, in the order they were received. Each JSON body
     * becomes tokenValue to tokenState, for example ("t-2", "GRANTED"). GETs on the same path are
     * left out.
     */
    private fun savedStates() = standIn.received().filter { it.method() == "POST" && it.path() == "/v1/abilities/1001/open-api/tokens" }
        .map { it.json().asJsonObject.let { token -> token["tokenValue"].asString to token["tokenState"].asString } }

    @Test
    fun `tokens are listed by state, granted, denied and revoked through the backend`() {
        val screen = BriteNiaTest.openSystemsEntry(standIn, "Open api settings").window.decorView
        // "Dryer" is the last token in the served list, so waiting for it means the whole list has
        // loaded.
        MainScreen.waitTimed { MainScreen.textView(screen, "Dryer") }
        assertTrue(MainScreen.texts(screen).containsAll(listOf("Heat pump", "Boiler")))
        // The denied token ("Old meter") is not shown, while the granted and pending ones are.
        assertEquals(null, MainScreen.textView(screen, "Old meter"))

        // The click goes to the first "Grant" of the two, which belongs to t-2.
        MainScreen.click(screen, "Grant")
        // Waits until only one "Grant" is left, so t-2 no longer counts as pending.
        MainScreen.waitTimed { MainScreen.texts(screen).takeIf { it.count { text -> text == "Grant" } == 1 } }
        // With t-2 granted, the only "Deny" left belongs to t-3.
        MainScreen.click(screen, "Deny")
        // The lambda returns Unit only once "Dryer" is gone. While it is still shown, the lambda
        // returns null, so the wait goes on.
        MainScreen.waitTimed { MainScreen.textView(screen, "Dryer")?.let { null } ?: Unit }

        (MainScreen.textView(screen, "Heat pump")!!.parent as ViewGroup).getChildAt(2).performClick()
        // The revoke button opens a confirmation, and its own "Revoke" button is the one clicked
        // here.
        MainScreen.click(MainScreen.waitTimed { MainScreen.shown("Revoke") }, "Revoke")
        // Waits until all three POSTs (grant, deny, revoke) have arrived before comparing them.
        MainScreen.waitTimed { savedStates().takeIf { it.size == 3 } }
        MainScreen.waitTimed { MainScreen.textView(screen, "Heat pump")?.let { null } ?: Unit }

        // t-2 and t-3 go from pending to granted and denied, and t-1 goes from granted to revoked,
        // in the order they were clicked.
        assertEquals(listOf("t-2" to "GRANTED", "t-3" to "DENIED", "t-1" to "REVOKED"), savedStates())
        // The granted t-2 ("Boiler") stays listed after the other changes.
        assertTrue(MainScreen.texts(screen).contains("Boiler"))
    }
}
