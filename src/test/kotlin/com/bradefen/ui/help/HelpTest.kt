package com.bradefen.ui.help

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import com.bradefen.ui.main.MainScreen
import com.google.android.material.textfield.TextInputEditText
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The help hub from the menu tab: the installer's contact, and the contact form that writes to the service. */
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

    private fun editText(view: View): TextInputEditText? = when (view) {
        is TextInputEditText -> view.takeIf { it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun `the help hub shows the installer's contact`() {
        val main = MainScreen.open(standIn, "Menu home")
        MainScreen.menu(main, "Menu help")
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, "Solar Example") }
        val texts = MainScreen.texts(main.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Help card faq", "service@example.org", "+49 30 1234", "Help label youtube")))
    }

    @Test
    fun `the contact form sends the subject and the message to the service`() {
        val main = MainScreen.open(standIn, "Menu home")
        MainScreen.menu(main, "Menu help")
        MainScreen.click(main.window.decorView, "Help card contact service")
        val message = MainScreen.waitFor { editText(main.window.decorView) }
        val form = message.parent as ViewGroup
        (form.getChildAt(1) as TextView).text = "Battery"
        message.setText("The battery stays at 0 %.")
        MainScreen.idle()
        form.getChildAt(4).performClick()

        val sent = MainScreen.waitFor { standIn.received().firstOrNull { it.method() == "POST" && it.path() == "/v1/user/feedback" } }.json().asJsonObject
        assertEquals("Battery", sent["subject"].asString)
        assertTrue(sent["message"].asString.startsWith("The battery stays at 0 %."))
        assertEquals("1001", sent["selectedSystemId"].asString)
    }
}
