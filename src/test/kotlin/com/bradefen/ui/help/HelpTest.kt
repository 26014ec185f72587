package com.bradefen.ui.help

import android.content.Intent
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import backend.BackendStandIn
import com.bradefen.R
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.main.MainScreen
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The help hub from the menu tab: the installer's contact, the FAQ of the remote configuration and the contact form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class HelpTest {

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() {
            // The FAQ has an enabled section holding one enabled and one disabled question, and a
            // disabled section. The FAQ test expects only the section title and the one enabled
            // question, so the code has to filter at both levels.
            val faqs = """{"version": 1, "faq_section": [
                {"enabled": true, "title": {"en": "Battery"}, "faq": [{"enabled": true, "question": {"en": "Why is it empty?"}, "answer": {"en": "It is **night**."}},
                    {"enabled": false, "question": {"en": "Hidden?"}, "answer": {"en": "Yes."}}]},
                {"enabled": false, "title": {"en": "Old"}, "faq": [{"enabled": true, "question": {"en": "Q"}, "answer": {"en": "A"}}]}]}"""
            MainScreen.remoteConfig(JSONObject(mapOf("faq_list" to faqs)).toString())
            // Adds the installer's contact to SYSTEM. The first test waits for it and clicks it.
            standIn = MainScreen.serve(MainScreen.SYSTEM + """, "/v1/systems/1001/technical-data": {"systemOverview": {"systemId": 1001,
                "productName": "Home 4"}, "installer": {"companyName": "Solar Example", "email": "service@example.org",
                "phoneNumber": "+49 30 1234"}}""")
        }

        @AfterClass @JvmStatic
        fun stop() {
            // Clears the property that points at this class's temporary configuration file, so
            // later classes do not read it.
            System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY)
            standIn.stop()
        }
    }

    @Test
    fun `the help hub shows the installer's contact, whose mail and phone go out as intents, and opens its hotline and e-mail as tel and mailto links`() {
        val main = MainScreen.open(standIn, "Menu home")
        MainScreen.menu(main, "Menu help")
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, "Solar Example") }
        val texts = MainScreen.texts(main.window.decorView)
        // Using the collected texts as the message shows every shown text when the check fails.
        assertTrue(texts.toString(), texts.containsAll(listOf("Help card faq", "service@example.org", "+49 30 1234", "Help label youtube")))

        MainScreen.click(main.window.decorView, "service@example.org")
        val mail = started(main, Intent.ACTION_SENDTO)
        assertEquals(listOf("service@example.org"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        MainScreen.click(main.window.decorView, "+49 30 1234")
        // The dial URI carries the installer's phone number as served, spaces included.
        assertEquals("tel:+49 30 1234", started(main, Intent.ACTION_DIAL).data.toString())
        MainScreen.click(main.window.decorView, "Help phone label")
        assertEquals("tel", started(main, Intent.ACTION_VIEW).data!!.scheme)
        MainScreen.click(main.window.decorView, "Help email label")
        assertEquals("mailto", started(main, Intent.ACTION_VIEW).data!!.scheme)
    }

    @Test
    fun `the FAQ shows the enabled questions of the remote configuration and opens an answer`() {
        // Reaches the main screen through the full consent and sign-in, not through the stored
        // tokens that open() uses.
        val main = MainScreen.firstStart(standIn, "Menu home")
        MainScreen.menu(main, "Menu help")
        MainScreen.click(main.window.decorView, "Help card faq")
        // The FAQ is drawn by Compose, so its texts are found through semantics nodes and not
        // through text views.
        MainScreen.composeClick(main.window.decorView, "Why is it empty?")
        // waitTimed moves the looper clock on. The markdown bold in the answer must be gone from
        // the shown text.
        MainScreen.waitTimed { MainScreen.textView(main.window.decorView, "It is night.") }
        // The opened answer is found as a text view, but it is not among these Compose texts.
        assertEquals(listOf("Battery", "Why is it empty?"), MainScreen.composeTexts(main.window.decorView))
    }

    @Test
    fun `the contact form sends the chosen subject and the message with the sender and the system`() {
        // The profile gives the form its sender. It stays set for the later tests of the class.
        standIn.set("/v1/user/profile", """{"firstName": "Erika", "lastName": "Muster", "emailAddress": "erika@example.org", "devNumber": 42}""")
        val main = MainScreen.open(standIn, "Menu home")
        MainScreen.menu(main, "Menu help")
        MainScreen.click(main.window.decorView, "Help card contact service")
        // The form is the parent of the e-mail text. The test uses its children by index: 2 opens
        // the subject sheet, 3 is the message field and 4 is Send.
        val form = MainScreen.waitFor { MainScreen.textView(main.window.decorView, "erika@example.org") }.parent as ViewGroup
        form.getChildAt(2).performClick()
        val battery = "Help contact service second question battery"
        // The sheet shows in a dialog. shown() finds the last showing dialog with that text, and
        // textView picks the option inside it.
        val choice = MainScreen.waitTimed { MainScreen.shown(battery)?.let { MainScreen.textView(it, battery) } }
        choice.performClick()
        // buttons() lists confirm first, so first() confirms the choice.
        buttons(choice.rootView).first().performClick()
        MainScreen.waitTimed { MainScreen.textView(form, battery) }
        val send = form.getChildAt(4)
        assertFalse(send.isEnabled) // the code's check of an empty message: Send stays off (it has no message of its own)
        (form.getChildAt(3) as TextInputEditText).setText("The battery stays at 0 %.")
        // Idling lets the new text reach Send's enabled state.
        MainScreen.idle()
        // A refused send keeps the chosen subject and Send on, so the user can send again.
        val feedback = { standIn.received().filter { it.method() == "POST" && it.path() == "/v1/user/feedback" } }
        // ${'$'} writes a literal $status key, which a raw string would otherwise read as a
        // template. The next send is expected to be refused.
        standIn.set("/v1/user/feedback", """{"${'$'}status": 500}""")
        send.performClick()
        // Waits until a POST is recorded, Send is enabled again and the chosen subject still
        // shows.
        MainScreen.waitTimed { send.takeIf { feedback().isNotEmpty() && it.isEnabled && MainScreen.textView(form, battery) != null } }
        standIn.set("/v1/user/feedback", "[]")
        // Counts the POSTs made so far, so the retry is the one at that index. With one refused
        // send, getOrNull(1) waits for the second POST.
        val refused = feedback().size
        send.performClick()

        val sent = MainScreen.waitFor { feedback().getOrNull(refused) }.json().asJsonObject
        assertEquals("Erika Muster", sent["sender"].asJsonObject["name"].asString)
        assertEquals(battery, sent["subject"].asString)
        assertEquals("1001", sent["selectedSystemId"].asString)
        val message = sent["message"].asString
        // The message starts with the typed text and includes the profile's devNumber (42) and the
        // system's control unit number from SYSTEM.
        assertTrue(message, message.startsWith("The battery stays at 0 %.") && "42" in message && "CU-1001" in message)
    }

    @Test
    fun `the subject sheet shows the form's subject as chosen, not a choice cancelled before`() {
        standIn.set("/v1/user/profile", """{"firstName": "Erika", "lastName": "Muster", "emailAddress": "erika@example.org", "devNumber": 42}""")
        val main = MainScreen.open(standIn, "Menu home")
        MainScreen.menu(main, "Menu help")
        MainScreen.click(main.window.decorView, "Help card contact service")
        val form = MainScreen.waitFor { MainScreen.textView(main.window.decorView, "erika@example.org") }.parent as ViewGroup
        val battery = "Help contact service second question battery"
        val app = "Help contact service second question app"
        // Each call opens the sheet again and waits for the subject's option in the dialog it
        // shows.
        val choice = { subject: String -> form.getChildAt(2).performClick(); MainScreen.waitTimed { MainScreen.shown(subject)?.let { MainScreen.textView(it, subject) } } }
        choice(battery).let { it.performClick(); buttons(it.rootView).first().performClick() }
        MainScreen.waitTimed { MainScreen.textView(form, battery) }
        // last() is the sheet's other button, so the app subject is chosen and then cancelled. The
        // test waits to be back on the contact service destination.
        choice(app).let { it.performClick(); buttons(it.rootView).last().performClick() }
        MainScreen.waitTimed { main.navController.currentDestination?.takeIf { it.id == R.id.contactServiceFragment } }

        // The sheet is opened again and the option's rootView is used to read the radio states.
        val sheet = choice(battery).rootView
        assertTrue((MainScreen.textView(sheet, battery) as CompoundButton).isChecked)
        assertFalse((MainScreen.textView(sheet, app) as CompoundButton).isChecked)
    }

    /**
     * generateSequence takes started intents until the queue is empty. Intents with other actions
     * are removed and dropped.
     */
    private fun started(main: MainActivity, action: String): Intent =
        MainScreen.waitFor { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == action } }

    /** The sheet's own buttons (confirm first), not its radio buttons. */
    private fun buttons(view: android.view.View): List<Button> = when {
        // Radio buttons are Buttons too, so excluding CompoundButton leaves only the sheet's own
        // shown buttons.
        view is Button && view !is CompoundButton && view.isShown -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }
}
