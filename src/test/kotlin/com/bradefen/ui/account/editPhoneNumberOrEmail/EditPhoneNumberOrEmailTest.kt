package com.bradefen.ui.account.editPhoneNumberOrEmail

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.base.DefaultEventProvider
import app.network.Backend
import app.phone.PhoneNumberClassifier
import app.phone2.PhoneNumberValidator
import com.bradefen.R
import com.bradefen.ui.account.AccountViewModel
import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.ResourceProvider
import user.UserByContactLoader
import user.UserLoader

/** I3: the phone number edited in the dialog, checked with libphonenumber and sent to the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditPhoneNumberOrEmailTest {

    private val backend = Backend(
        """{"/v1/user/profile": {"firstName": "Erika", "lastName": "Muster", "emailAddress": "erika@example.org",
              "phoneNumber": "+4915112345678", "languageCode": "en", "countryCode": "DE", "devNumber": 4711},
            "PUT /v1/user/profile/change-phone-number": {"firstName": "Erika", "lastName": "Muster",
              "emailAddress": "erika@example.org", "phoneNumber": "+49 151 87654321", "languageCode": "en",
              "countryCode": "DE", "devNumber": 4711}}""",
    )
    private val events = DefaultEventProvider()
    private val lookup = PhoneNumberValidator(PhoneNumberUtil.getInstance())
    private val viewModel = EditPhoneNumberOrEmailViewModel(
        events,
        ResourceProvider(backend.context),
        UserLoader(backend.users, backend.appConfig),
        UserByContactLoader(backend.users, lookup),
        PhoneNumberClassifier(lookup),
        SavedStateHandle(mapOf("isInPhoneNumberEditMode" to true)),
    )

    private fun phoneNumberUpdates() = backend.standIn.received().filter { it.method == "PUT" && it.path == "/v1/user/profile/change-phone-number" }

    @Test
    fun `a new phone number is sent and the account refreshed`() {
        val posted = backend.events(events)
        backend.runUntil { viewModel.input.get() == "+4915112345678" }

        viewModel.input.set("+49 151 87654321")
        viewModel.submit()
        backend.runUntil { posted.any { it is AccountViewModel.RefreshEvent } }

        assertEquals("+49 151 87654321", phoneNumberUpdates().single().json().asJsonObject["phoneNumber"].asString)
    }

    @Test
    fun `a number without country prefix is refused with the code's message`() {
        backend.runUntil { viewModel.input.get() == "+4915112345678" }

        viewModel.input.set("030 1234567")
        viewModel.submit()

        assertEquals(backend.context.getString(R.string.user_phone_number_invalid), viewModel.errorMessage.get())
        assertTrue(phoneNumberUpdates().isEmpty())
    }
}
