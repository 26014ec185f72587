package com.bradefen.ui.account

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import backend.BackendStandIn
import com.bradefen.R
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
 * The account screen shows the profile the backend holds; from its rows the password is changed and the
 * phone number edited, each checked as the code checks it before it is sent. Nothing in the program opens the account
 * screen (no menu entry, action or link names its destination), so the test takes the started main screen to that
 * destination by its id; the dialogs open from the screen's own button and icon.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AccountTest {

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() {
            standIn = MainScreen.serve(MainScreen.SYSTEM + """, "PUT /v1/user/password": {"success": true, "translatedErrorMessage": "",
                "wrongOldPassword": false, "invalidNewPassword": false, "tokenInvalid": false}""")
            standIn.set("/v1/user/profile", PROFILE)
        }

        const val PROFILE = """{"firstName": "Erika", "lastName": "Muster", "emailAddress": "erika@example.org",
            "street": "Lindenweg", "houseNumber": "5", "zipCode": "12345", "town": "Sampletown", "district": "",
            "phoneNumber": "+4915112345678", "languageCode": "en", "countryCode": "DE", "devNumber": 4711}"""

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()
    }

    /** The account screen, once it shows the profile. */
    private fun account(): View {
        val main = MainScreen.open(standIn, "Menu home")
        MainScreen.waitFor { runCatching { main.navController.currentDestination }.getOrNull() }
        main.navController.navigate(R.id.accountFragment)
        val screen = main.findViewById<View>(R.id.nav_host_container)
        MainScreen.waitFor { MainScreen.textView(screen, "Erika Muster") }
        return screen
    }

    private fun closed(dialog: View) = MainScreen.waitTimed { dialog.takeIf { !it.isAttachedToWindow } }

    private fun sent(path: String) = standIn.received().filter { it.method() == "PUT" && it.path() == path }.map { it.json().asJsonObject }

    @Test
    fun `the profile is shown`() {
        val texts = MainScreen.texts(account())
        assertTrue(texts.toString(), texts.containsAll(listOf("4711", "erika@example.org", "+4915112345678", "Lindenweg 5\n12345  Sampletown\nGermany")))
    }

    @Test
    fun `the password is changed once the confirmation matches the new one`() {
        MainScreen.click(account(), "Change password")
        val form = MainScreen.dialog("Cancel")
        val (old, new, confirmation) = MainScreen.waitFor { MainScreen.views<EditText>(form).takeIf { it.size == 3 } }
        old.setText("Old-2025")
        new.setText("Secret-2026")
        confirmation.setText("Secret-2025")
        MainScreen.click(form, "Change password")
        MainScreen.waitFor { MainScreen.textView(form, "Password confirm mismatch error") }
        assertTrue(sent("/v1/user/password").isEmpty())

        confirmation.setText("Secret-2026")
        MainScreen.click(form, "Change password")
        closed(form)
        val request = sent("/v1/user/password").single()
        assertEquals(listOf("Old-2025", "Secret-2026", "Secret-2026"), listOf("oldPassword", "newPassword", "newPasswordRepeat").map { request[it].asString })
    }

    @Test
    fun `the phone number is edited, one without country prefix refused with the code's message`() {
        val screen = account()
        // The screen's edit icon.
        MainScreen.views<ImageView>(screen).single { it.isShown && it.hasOnClickListeners() }.performClick()
        val form = MainScreen.dialog("Save")
        val number = MainScreen.waitFor { MainScreen.views<EditText>(form).singleOrNull()?.takeIf { it.text.toString() == "+4915112345678" } }
        number.setText("030 1234567")
        MainScreen.click(form, "Save")
        MainScreen.waitFor { MainScreen.textView(form, "User phone number invalid") }
        assertTrue(sent("/v1/user/profile/change-phone-number").isEmpty())

        number.setText("+49 151 87654321")
        MainScreen.serving(standIn, "/v1/user/profile", PROFILE.replace("+4915112345678", "+49 151 87654321")) {
            MainScreen.click(form, "Save")
            closed(form)
            assertEquals("+49 151 87654321", sent("/v1/user/profile/change-phone-number").single()["phoneNumber"].asString)
            // The account screen loads the profile again once the dialog reports the change, and shows it.
            MainScreen.waitFor<TextView> { MainScreen.textView(screen, "+49 151 87654321") }
        }
    }
}
