package com.bradefen.ui.help

import backend.BackendStandIn
import com.bradefen.ui.main.MainScreen
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The help hub from the menu tab: the installer's contact. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class HelpTest {

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() {
            standIn = MainScreen.serve(MainScreen.SYSTEM + """, "/v1/systems/1001/technical-data": {"systemOverview": {"systemId": 1001,
                "productName": "Home 4"}, "installer": {"companyName": "Solar Example", "email": "service@example.org",
                "phoneNumber": "+49 30 1234"}}""")
        }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()
    }

    @Test
    fun `the help hub shows the installer's contact`() {
        val main = MainScreen.open(standIn, "Menu home")
        MainScreen.menu(main, "Menu help")
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, "Solar Example") }
        val texts = MainScreen.texts(main.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Help card faq", "service@example.org", "+49 30 1234", "Help label youtube")))
    }
}
