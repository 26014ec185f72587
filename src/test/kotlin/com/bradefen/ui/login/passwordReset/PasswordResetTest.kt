package com.bradefen.ui.login.passwordReset

import android.app.Application
import app.account.password.ChangePasswordUseCase
import app.account.password.RequestPasswordResetUseCase
import app.base.DefaultEventProvider
import app.network.Backend
import com.bradefen.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.ResourceProvider

/** B2 and B3: the reset mail requested for an address, and a new password set with the link's token. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordResetTest {

    private val backend = Backend("""{"/v1/user/password/reset": {}, "/v1/user/password/set": {}}""")
    private val events = DefaultEventProvider()
    private val resources = ResourceProvider(backend.context)

    @Test
    fun `the reset mail is requested and the success screen follows`() {
        val viewModel = PasswordResetViewModel(events, resources, RequestPasswordResetUseCase(backend.users))
        val posted = backend.events(events)

        viewModel.email.set("erika@example")
        assertFalse(viewModel.isValid())
        viewModel.email.set("erika@example.org")
        viewModel.submit()
        backend.runUntil { posted.any { it is PasswordResetSuccessViewModel.SuccessMessageEvent } }

        val request = backend.standIn.received().single { it.path == "/v1/user/password/reset" }
        assertEquals("erika@example.org", request.json().asJsonObject["emailAddress"].asString)
    }

    @Test
    fun `a new password is set with the token of the reset link`() {
        val viewModel = NewPasswordViewModel(events, resources, ChangePasswordUseCase(backend.users))
        val posted = backend.events(events)
        viewModel.applyArgs(NewPasswordFragmentArgs("token-123"))
        val (newPassword, confirmation) = viewModel.fieldGroup.allItems

        newPassword.getPasswordText().set("Secret-2026")
        confirmation.getPasswordText().set("Secret-2025")
        assertFalse(viewModel.isValid.get())
        confirmation.getPasswordText().set("Secret-2026")
        viewModel.submit()
        backend.runUntil { posted.any { it is PasswordResetSuccessViewModel.SuccessMessageEvent } }

        val request = backend.standIn.received().single { it.path == "/v1/user/password/set" }.json().asJsonObject
        assertEquals("token-123", request["requestToken"].asString)
        assertEquals("Secret-2026", request["newPassword"].asString)
        assertEquals(backend.context.getString(R.string.success_key),
            (posted.last() as PasswordResetSuccessViewModel.SuccessMessageEvent).title)
    }
}
