package com.bradefen.ui.account

import android.app.Application
import app.base.DefaultEventProvider
import app.network.Backend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.ResourceProvider
import user.UserLoader

/** I1: the profile the backend holds is shown on the account screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountTest {

    private val backend = Backend(
        """{"/v1/user/profile": {"firstName": "Erika", "lastName": "Muster", "emailAddress": "erika@example.org",
              "street": "Lindenweg", "houseNumber": "5", "zipCode": "12345", "town": "Sampletown", "district": "",
              "phoneNumber": "+4915112345678", "languageCode": "en", "countryCode": "DE", "devNumber": 4711}}""",
    )

    @Test
    fun `the profile is shown`() {
        val viewModel = AccountViewModel(
            DefaultEventProvider(),
            ResourceProvider(backend.context),
            UserLoader(backend.users, backend.appConfig),
        )
        backend.runUntil { !viewModel.loading.get() }

        assertEquals("Erika Muster", viewModel.fullName.get())
        assertEquals("erika@example.org", viewModel.emailAddressValue.value.get())
        assertEquals("+4915112345678", viewModel.salutationValue.value.get())
        assertEquals("4711", viewModel.customerNumberValue.value.get())
        assertEquals("Lindenweg 5\n12345  Sampletown\nGermany", viewModel.addressValue.value.get())
    }
}
