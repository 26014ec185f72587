/*
 * Drives the password-change form. Three PasswordField rows send every text edit back into one
 * validation routine. submit sends the old, new and confirmation passwords through the
 * change-password use case. Outcomes come back as posted events (snackbars, keyboard hiding,
 * dismissal) or as error messages written into single rows. A request is made only when the
 * confirmation matches the new password and all three texts are non-empty.
 */
package com.bradefen.ui.account.resetPassword

import androidx.databinding.ObservableBoolean
import app.account.password.ChangePasswordFlowUseCase
import app.adapters.ObservableListAdapter
import app.adapters.SpacingItemDecoration
import app.base.EventProvider
import app.energy.subscribeWithHandlers
import app.errors.ErrorResponseParser
import retrofit2.HttpException
import resources.ResourceProvider
import snackbar.ShowErrorSnackbarEvent
import snackbar.ShowSnackbarEvent
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import com.bradefen.R
import com.bradefen.data.models.user.ChangePasswordResponseDto
import com.bradefen.ui.popupcontent.CustomSnackbar
import com.bradefen.ui.popupcontent.CustomSnackbar.SnackbarConfig
import de.ka.jamit.arch.base.BaseViewModel
import events.NavigationEvent

class ResetPasswordViewModel(
    eventProvider: EventProvider,
    private val resProvider: ResourceProvider,
    private val resetPasswordUseCase: ChangePasswordFlowUseCase,
) : BaseViewModel(eventProvider), ErrorStateHandler by LoadingStateDelegate(
    resProvider,
    false
) {
    private var email: String = ""

    /**
     * Each row's lambda runs on every change to its text, so any edit re-checks the whole form.
     */
    private val oldPasswordField =
        PasswordField(resProvider.getString(R.string.password_old_label)) {
            validatePasswordsCallback()
        }
    private val newPasswordField =
        PasswordField(resProvider.getString(R.string.password_new_label)) {
            validatePasswordsCallback()
        }
    private val confirmPasswordField =
        PasswordField(resProvider.getString(R.string.password_confirm_label)) {
            validatePasswordsCallback()
        }

    private val spacing = SpacingItemDecoration(resProvider.getDimensionPixelSize(R.dimen.password_list_item_spacing))
    private val fields =
        ObservableListAdapter<PasswordField>().apply {
            addAllCollection(listOf(oldPasswordField, newPasswordField, confirmPasswordField))
        }
    /**
     * True only while all three texts are non-blank, as computed by validatePasswordsCallback.
     */
    val submitEnabled = ObservableBoolean(false)

    fun submit() {
        hideKeyboard()
        // On a mismatch, submit stops here with the confirm row's error message set. submitEnabled
        // is left unchanged.
        if (validateConfirmation()) {
            // Stays off while the request runs. Both outcome handlers set it back to true.
            submitEnabled.set(false)
            val oldPassword = oldPasswordField.getPasswordText().get()
            val newPassword = newPasswordField.getPasswordText().get()
            val confirmPassword = confirmPasswordField.getPasswordText().get()
            if (oldPassword.isNullOrEmpty().not() && newPassword.isNullOrEmpty()
                    .not() && confirmPassword.isNullOrEmpty().not()
            ) {
                // On failure, HTTP errors are parsed for field-specific messages, and any other
                // throwable gets the generic snackbar. On success, clearFields turns submitEnabled
                // off through the row callbacks, so the set(true) must come after it.
                subscribeWithHandlers(resetPasswordUseCase.changePasswordFlow(
                    oldPassword!!,
                    newPassword!!,
                    confirmPassword!!
                ), onError = {
                    submitEnabled.set(true)
                    if (it is HttpException) {
                        handleChangePasswordError(it)
                    } else {
                        showGenericError()
                    }
                }, onResult = {
                    showSuccess()
                    clearFields()
                    submitEnabled.set(true)
                    dismissDialog()
                })
            }
        }
    }

    /**
     * Clearing non-empty texts fires each row's callback. This recomputes the match flag and
     * submitEnabled and clears all error messages.
     */
    private fun clearFields() {
        oldPasswordField.getPasswordText().set("")
        newPasswordField.getPasswordText().set("")
        confirmPasswordField.getPasswordText().set("")
    }

    /**
     * Reads the error body as ChangePasswordResponseDto, and a null parse result falls back to the
     * generic snackbar. wrongOldPassword is checked first, so if both flags are set only the
     * old-password row shows the message.
     */
    private fun handleChangePasswordError(it: HttpException) {
        ErrorResponseParser.parse(
            it,
            ChangePasswordResponseDto::class.java,
        )?.let {
            val translatedErrorMessage = it.translatedErrorMessage
            when {
                it.wrongOldPassword -> {
                    showOldPasswordError(translatedErrorMessage)
                }

                it.invalidNewPassword -> {
                    showNewPasswordError(translatedErrorMessage)
                }

                else -> {
                    // Errors tied to neither field appear as a snackbar with the translated
                    // message from the response.
                    postEvent(
                        ShowErrorSnackbarEvent(
                            SnackbarConfig(
                                type = CustomSnackbar.SnackbarType.ERROR,
                                text = translatedErrorMessage
                            )
                        )
                    )
                }

            }
        } ?: run {
            showGenericError()
        }
    }

    fun dismissDialog() {
        postEvent(EmptyEvent)
    }

    fun getFields() = fields

    /**
     * Item spacing, sized in pixels from R.dimen.password_list_item_spacing.
     */
    fun getIcon2() = spacing

    private fun hideKeyboard() {
        postEvent(HideKeyboard)
    }

    private fun validateConfirmation(): Boolean {
        // The confirm row's errorState serves as a match flag, and true lets submit go on. The
        // mismatch message set on false stays until the next edit clears it.
        return if (confirmPasswordField.getErrorState().get()) {
            true
        } else {
            confirmPasswordField.getErrorMessage()
                .set(resProvider.getString(R.string.password_confirm_mismatch_error))
            false
        }
    }

    private fun showNewPasswordError(errorMessage: String?) {
        newPasswordField.getErrorMessage().set(errorMessage)
    }

    private fun showOldPasswordError(errorMessage: String?) {
        oldPasswordField.getErrorMessage().set(errorMessage)
    }

    private fun showGenericError() {
        postEvent(
            ShowErrorSnackbarEvent(
                SnackbarConfig(
                    type = CustomSnackbar.SnackbarType.ERROR,
                    stringRes = R.string.password_change_error_message
                )
            )
        )
    }

    private fun updateConfirmMatch() {
        // Example: new "abc1" with confirm "abc1" sets the flag true. Confirm "abc" sets it false,
        // and so does an empty confirm, even when the new password is also empty.
        if (confirmPasswordField.getPasswordText().get()
                ?.isNotBlank() == true && confirmPasswordField.getPasswordText().get() == newPasswordField.getPasswordText().get()
        ) {
            confirmPasswordField.getErrorState().set(true)
        } else {
            confirmPasswordField.getErrorState().set(false)
        }
    }

    private fun showSuccess() {
        postEvent(
            ShowSnackbarEvent(
                SnackbarConfig(
                    type = CustomSnackbar.SnackbarType.SUCCESS,
                    stringRes = R.string.password_change_success_message
                )
            )
        )
    }

    private fun validatePasswordsCallback() {
        // The match flag is updated first. Then messages from earlier mismatches or server errors
        // are cleared, so they vanish as soon as the user types.
        updateConfirmMatch()
        oldPasswordField.getErrorMessage().set(null)
        newPasswordField.getErrorMessage().set(null)
        confirmPasswordField.getErrorMessage().set(null)

        // Whitespace-only text counts as empty, so "  " in any row leaves submit disabled.
        submitEnabled.set(
            oldPasswordField.getPasswordText().get().isNullOrBlank().not()
                    && newPasswordField.getPasswordText().get().isNullOrBlank().not()
                    && confirmPasswordField.getPasswordText().get().isNullOrBlank().not()
        )
    }

    fun setEmail(email: String) {
        this.email = email
    }


    /**
     * Posted by hideKeyboard. ResetPasswordDialogFragment closes the keyboard when it receives
     * this event.
     */
    data object HideKeyboard : NavigationEvent()

}
