/*
 * Drives the form for choosing a new password. Both password fields are given
 * validatePasswordsCallback, which recomputes whether the confirmation matches and whether the
 * form is valid. submit sends both texts and the token from the navigation arguments to the
 * change-password use case. On failure it shows an error snackbar whose message depends on the
 * HTTP status; on success it posts an event with localized texts, which the fragment turns into
 * navigation. The loading counter is passed to subscribeSingle as the running-request indicator.
 */
package com.bradefen.ui.login.passwordReset

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.account.password.ChangePasswordUseCase
import app.adapters.ObservableListAdapter
import app.base.EventProvider
import app.energy.subscribeSingle
import retrofit2.HttpException
import resources.ResourceProvider
import com.bradefen.R
import com.bradefen.ui.account.resetPassword.PasswordField
import com.bradefen.ui.login.passwordReset.PasswordResetSuccessViewModel.SuccessMessageEvent
import com.bradefen.ui.popupcontent.CustomSnackbar
import de.ka.jamit.arch.base.BaseViewModel
import events.ConsumeActivityBackPress
import snackbar.ShowSnackbarEvent

class NewPasswordViewModel(
        eventProvider: EventProvider,
        val resProvider: ResourceProvider,
        private val resetForgottenPasswordUseCase: ChangePasswordUseCase
) : BaseViewModel(eventProvider) {
    /**
     * Stays empty until applyArgs copies the token from the navigation arguments.
     */
    private var token: String = ""

    /**
     * Both fields take the same callback, so whichever field invokes it, the pair is revalidated
     * together.
     */
    private val newPasswordField: PasswordField = PasswordField(resProvider.getString(R.string.new_password_label), ::validatePasswordsCallback)
    private val confirmPasswordField: PasswordField = PasswordField(resProvider.getString(R.string.rewrite_new_password_label), ::validatePasswordsCallback)
    /**
     * Puts both fields in one adapter, the new password first and the confirmation second.
     */
    val fieldGroup: ObservableListAdapter<PasswordField> = ObservableListAdapter<PasswordField>().apply {
        add(newPasswordField)
        add(confirmPasswordField)
    }
    val loading = ObservableInt(0)

    val isValid: ObservableBoolean = ObservableBoolean(false)

    /**
     * Order matters: updatePasswordsMatch must set the confirmation's error state before the check
     * below reads it. Both error messages are cleared on every run. Example: new "abc" with
     * confirm "abd" gives an error state of false, so isValid is false; changing confirm to "abc"
     * makes both true.
     */
    private fun validatePasswordsCallback() {
        updatePasswordsMatch()
        newPasswordField.getErrorMessage().set(null)
        confirmPasswordField.getErrorMessage().set(null)
        val isValid = !newPasswordField.getPasswordText().get().isNullOrBlank() && !confirmPasswordField.getPasswordText().get().isNullOrBlank() && confirmPasswordField.getErrorState().get()
        this.isValid.set(isValid)
    }

    /**
     * The error state becomes true only when the confirmation is non-blank and equals the new
     * password; a blank confirmation always yields false.
     */
    private fun updatePasswordsMatch() {
        val confirmPassword = confirmPasswordField.getPasswordText().get()
        val passwordsMatch = confirmPassword.isNullOrBlank() || confirmPassword == newPasswordField.getPasswordText().get()
        confirmPasswordField.getErrorState().set(passwordsMatch && !confirmPassword.isNullOrBlank())
    }

    
    /**
     * Only posts ConsumeActivityBackPress; the loading counter is left unchanged.
     */
    fun hideLoading() {
        postEvent(ConsumeActivityBackPress())
    }

    fun applyArgs(args: NewPasswordFragmentArgs) {
        token = args.token
    }

    fun submit() {
        // Precondition: both password texts must be non-null, or the !! throws before any request
        // is made.
        val result = resetForgottenPasswordUseCase.changePassword(newPasswordField.getPasswordText().get()!!, confirmPasswordField.getPasswordText().get()!!, token)
        result.subscribeSingle(
                onError = {
                    when (it) {
                        is HttpException -> {
                            // Maps the HTTP status to a message. For example, a 412 shows
                            // new_passwords_not_equal_error, while a 500 falls through to
                            // change_old_password_error.
                            val messageId = when (it.code()) {
                                403 -> R.string.password_change_no_access_error
                                412 -> R.string.new_passwords_not_equal_error
                                413 -> R.string.password_policy_error
                                else -> R.string.change_old_password_error
                            }
                            val snackbarConfig = CustomSnackbar.SnackbarConfig(CustomSnackbar.SnackbarType.ERROR, messageId)
                            postEvent(ShowSnackbarEvent(snackbarConfig))
                        }
                        else -> {
                            // Any failure that is not an HttpException shows the network error
                            // message.
                            val snackbarConfig = CustomSnackbar.SnackbarConfig(CustomSnackbar.SnackbarType.ERROR, R.string.network_error_occurred)
                            postEvent(ShowSnackbarEvent(snackbarConfig))
                        }
                    }
                },
                onSuccess = {
                    val title = resProvider.getString(R.string.success_key)
                    val description = resProvider.getString(R.string.change_password_success_description)
                    postEvent(SuccessMessageEvent(title, description))
                },
                requestRunningIndicator = loading)
    }
}
