package com.bradefen.ui.fieldExchange

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStandIn
import com.bradefen.R
import com.bradefen.ui.fieldExchange.popup.FieldExchangeDialogFragment
import com.bradefen.ui.fieldExchange.registration.FieldExchangeRegistrationActivity
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.main.MainScreen
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The field exchange popup, the details of the one system it names or the list to choose from,
 * and the registration that the details start. Nothing in the program shows the popup (no destination,
 * event or start check names it), so the test shows it over the main screen's navigation host, where its
 * own directions lead on.
 */
@RunWith(RobolectricTestRunner::class)
class FieldExchangeTest {

    companion object {
        /**
         * Set by serve() before any test runs; reading it earlier throws.
         */
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() {
            standIn = MainScreen.serve()
        }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()

        /**
         * One open registration for systemId: a battery exchange from a 5.0 kWh field to a 7.5 kWh
         * one, with no phone number and every agreement flag false. The second test expects the
         * consent to come back with the typed phone number and both conditions true, and with this
         * exchangeDatetime passed through unchanged.
         */
        fun exchange(systemId: String) = """{"systemId": "$systemId", "exchangeType": "BATTERY", "exchangePhoneNumber": null,
            "agreement": {"agreedToExchange": false, "exchangeDatetime": "2027-01-15T09:00:00Z", "spaceConditionConfirmed": false,
            "accessConditionConfirmed": false}, "currentField": {"productId": "B5", "capacity": 5.0}, "newField": {"productId": "B7", "capacity": 7.5}}"""
    }

    /** The main screen from the start with the registrations [open], the popup over it and its button clicked. */
    private fun popup(vararg open: String): MainActivity {
        // joinToString wraps the entries in brackets, separated by ", ". popup("1001", "1002")
        // serves "[{…1001…}, {…1002…}]", and popup() with no ids serves "[]".
        standIn.set("/v1/user/field-exchange-registration", open.joinToString(", ", "[", "]") { exchange(it) })
        val main = MainScreen.open(standIn, "Menu home")
        // runCatching turns a navController that is not ready yet into null, and takeIf rejects a
        // controller without a current destination. waitFor keeps idling the looper until the host
        // has both.
        val host = MainScreen.waitFor { (main.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment)
            .takeIf { runCatching { it.navController.currentDestination }.getOrNull() != null } }
        // The dialog goes on the host's child fragment manager, so its navigation runs in the main
        // screen's graph.
        FieldExchangeDialogFragment().show(host.childFragmentManager, null)
        // MainScreen.dialog waits for a shown dialog with that text, and click presses the nearest
        // parent that takes clicks.
        MainScreen.click(MainScreen.dialog("Show"), "Show")
        return main
    }

    /** The details' register button: the intent of the registration activity it starts. */
    private fun register(main: MainActivity): Intent {
        // The search runs in the main activity's window, so the details must show there and not in
        // a dialog.
        MainScreen.click(main.window.decorView, "Register")
        // The shadow's queue is empty until the click's work has run. waitFor idles the looper
        // until an intent started for a result appears, and reading it removes it from the queue.
        return MainScreen.waitFor { shadowOf(main).nextStartedActivityForResult }.intent
    }

    @Test
    fun `with several registrations open the popup lists their systems, and one chosen opens its details and registration`() {
        // With two registrations open the popup lists the systems instead of showing one system's
        // details.
        val main = popup("1001", "1002")
        MainScreen.click(main.window.decorView, "1002")
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, "Not registered yet") }
        // The extra carries the chosen system's id on into the registration.
        assertEquals("1002", register(main).getStringExtra("systemId"))
    }

    @Test
    fun `one registration open, its details, the four steps with photos, their upload, the terms' link and the consent register the system`() {
        // With only one registration the details show at once, with no system to choose.
        val main = popup("1001")
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, "Not registered yet") }
        // These texts come from exchangeType and from the capacities of currentField (5.0) and
        // newField (7.5).
        assertTrue(MainScreen.texts(main.window.decorView).containsAll(listOf("Field exchange: BATTERY", "Capacity 5.0 kWh, new 7.5 kWh")))
        val started = register(main)
        // Robolectric does not start the activity on its own, so it is built from the captured
        // intent.
        val registration = Robolectric.buildActivity(FieldExchangeRegistrationActivity::class.java, started).setup().get()
        val steps = registration.window.decorView

        val phone = MainScreen.waitFor { steps.findViewById<EditText>(R.id.field_exchange_step1_phone_number) }
        // A number without the leading + must show the prefix message before the valid number is
        // typed.
        phone.setText("4930123456")
        MainScreen.waitFor { MainScreen.textView(steps, "Field exchange registration step1 phone number missing prefix") }
        phone.setText("+4930123456")
        MainScreen.click(steps, "Next")
        for (step in 2..3) {
            MainScreen.waitFor { MainScreen.textView(steps, "Field exchange photo picker description step$step") }
            MainScreen.click(steps, "Add photo")
            // Add photo opens a chooser dialog. waitFor takes the latest dialog only once it is
            // showing.
            MainScreen.click(MainScreen.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView, "Choose from gallery")
            val picker = MainScreen.waitFor { shadowOf(registration).nextStartedActivityForResult }.intent
            val photo = File(registration.cacheDir, "photo$step.png")
            // A 40 by 30 PNG in the cache directory stands as the picked image.
            photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The picker's intent gets RESULT_OK with the file URI, as a gallery app would return
            // it.
            shadowOf(registration).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            MainScreen.waitFor { MainScreen.textView(steps, "1") }
            MainScreen.click(steps, "Next")
        }
        MainScreen.click(steps, "Terms and conditions")
        // nextStartedActivity removes each intent it reads, so intents with other actions are used
        // up until the VIEW intent of the terms link appears.
        assertEquals("https", MainScreen.waitFor { shadowOf(registration).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }.data!!.scheme)
        // Robolectric's network is neither connected nor validated. Marking it online before
        // Register lets work that waits on a network constraint run.
        MainScreen.online()
        MainScreen.click(steps, "Register")
        // takeIf turns false into null, so waitFor goes on until the activity finishes.
        MainScreen.waitFor { registration.isFinishing.takeIf { it } }

        val uploads = standIn.received().filter { it.path().startsWith("/v1/user/field-exchange-registration/systems/1001/image-label/") }
        // Each photo step uploads under its own label in the path. Comparing sets ignores the
        // order of the uploads.
        assertEquals(setOf("front", "back"), uploads.map { it.path().substringAfterLast('/') }.toSet())
        assertTrue(uploads.all { "name=\"file\"" in it.body() })
        // The last POST to the registration path is the consent. Its body is a JSON array holding
        // one registration.
        val consent = standIn.received().last { it.method() == "POST" && it.path() == "/v1/user/field-exchange-registration" }
        val request = consent.json().asJsonArray.single().asJsonObject
        assertEquals("+4930123456", request["exchangePhoneNumber"].asString)
        val agreement = request["agreement"].asJsonObject
        assertEquals("2027-01-15T09:00:00Z", agreement["exchangeDatetime"].asString)
        assertTrue(agreement["spaceConditionConfirmed"].asBoolean && agreement["accessConditionConfirmed"].asBoolean)

        // The registration's result code and intent are passed back to the main screen as the
        // result of the request it started, and the details then switch to Registered.
        shadowOf(main).receiveResult(started, shadowOf(registration).resultCode, shadowOf(registration).resultIntent)
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, "Registered") }
    }
}
