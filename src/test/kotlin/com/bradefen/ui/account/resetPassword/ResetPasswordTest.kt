package com.bradefen.ui.account.resetPassword

import android.app.Application
import app.account.password.ChangePasswordFlowUseCase
import app.base.DefaultEventProvider
import app.network.Backend
import com.bradefen.R
import de.ka.jamit.arch.base.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.ResourceProvider

/** I2: the signed-in user's password changed from the account screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResetPasswordTest {

    private val backend = Backend(
        """{"PUT /v1/user/password": {"success": true, "translatedErrorMessage": "", "wrongOldPassword": false,
              "invalidNewPassword": false, "tokenInvalid": false}}""",
    )
    private val events = DefaultEventProvider()
    private val viewModel = ResetPasswordViewModel(events, ResourceProvider(backend.context), ChangePasswordFlowUseCase(backend.users))
    private val fields = viewModel.getFields().allItems

    private fun enter(old: String, new: String, confirmation: String) {
        fields[0].getPasswordText().set(old)
        fields[1].getPasswordText().set(new)
        fields[2].getPasswordText().set(confirmation)
    }

    private fun passwordChanges() = backend.standIn.received().filter { it.method == "PUT" && it.path == "/v1/user/password" }

    @Test
    fun `the new password is sent and the dialog closes`() {
        val posted = backend.events(events)
        enter("Old-2025", "Secret-2026", "Secret-2026")
        viewModel.submit()
        backend.runUntil { posted.any { it is BaseViewModel.EmptyEvent } }

        val request = passwordChanges().single().json().asJsonObject
        assertEquals("Old-2025", request["oldPassword"].asString)
        assertEquals("Secret-2026", request["newPassword"].asString)
        assertEquals("Secret-2026", request["newPasswordRepeat"].asString)
    }

    @Test
    fun `a confirmation that differs is refused with the code's message`() {
        enter("Old-2025", "Secret-2026", "Secret-2025")
        viewModel.submit()

        assertEquals(backend.context.getString(R.string.password_confirm_mismatch_error), fields[2].getErrorMessage().get())
        assertTrue(passwordChanges().isEmpty())
    }
}
