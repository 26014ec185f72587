/*
 * Backs the edit dialog. It loads the current user, fills the input with the phone number or the
 * email as the navigation argument chooses, and submits the edited value through the contact
 * update loader. Phone numbers are classified locally before any request, while email goes
 * straight to the server. A success posts a refresh event, shows a success snackbar and closes;
 * invalid data or a known server error key shows an inline message; other failures show a generic
 * snackbar and close. An input observer keeps the enabled flag and the error state in step with
 * edits.
 */
package com.bradefen.ui.account.editPhoneNumberOrEmail

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import app.base.EventProvider
import com.bradefen.R
import com.bradefen.ui.account.AccountViewModel
import com.bradefen.ui.popupcontent.CustomSnackbar
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ka.jamit.arch.base.BaseViewModel
import errors.ServerError
import app.errors.ErrorResponseParser
import javax.inject.Inject
import retrofit2.HttpException
import app.phone.PhoneNumberClassifier
import resources.ResourceProvider
import app.energy.subscribeMaybe
import snackbar.ShowSnackbarEvent
import user.UserByContactLoader
import user.UserLoader

@HiltViewModel
class EditPhoneNumberOrEmailViewModel @Inject constructor(
    eventProvider: EventProvider,
    val resProvider: ResourceProvider,
    getUserDataUseCase: UserLoader,
    private val updateUserDataUseCase: UserByContactLoader,
    private val validatePhoneNumberUseCase: PhoneNumberClassifier,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(eventProvider) {

    /**
     * Only applyErrorState sets this; InputObserver reads it to clear a shown error on the next
     * edit.
     */
    private var showingError = false

    private val text = ObservableField("")
    val input = ObservableField("")
    val errorMessage = ObservableField<String>()

    /**
     * Exposed through getInputEnabled. It is false while an error shows, and on each edit it is
     * set to whether the value differs from originalValue.
     */
    private val inputEnabled = ObservableBoolean(true)

    /**
     * Only the IME Done action submits and reports the event as consumed; any other action returns
     * false, so default handling continues.
     */
    val onEditorAction = { _: TextView?, actionId: Int, _: KeyEvent? ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submit()
            true
        } else false
    }

    private var originalValue = ""

    /**
     * Read once at construction, and it throws if the navigation argument is missing from the
     * SavedStateHandle.
     */
    private val phoneNumberEditMode =
        EditPhoneNumberOrEmailDialogFragmentArgs.fromSavedStateHandle(savedStateHandle).isInPhoneNumberEditMode

    init {

        getUserDataUseCase
            .load()
            .subscribeMaybe(
                onSuccess = {
                    if (it is UserLoader.UserResult.SuccessResult) {
                        // Which field is shown follows the edit mode. An ErrorResult closes the
                        // dialog through showErrorSnackbar, and other result types are ignored.
                        val contactInfo = if (phoneNumberEditMode) {
                            it.user.phoneNumber
                        } else {
                            it.user.emailAddress
                        }
                        input.set(contactInfo)
                        originalValue = contactInfo
                    } else if (it is UserLoader.UserResult.ErrorResult) {
                        showErrorSnackbar()
                    }
                }
            )

        input.addOnPropertyChangedCallback(InputObserver(input, this))
    }

    /**
     * Any failure that is not a validation failure ends the dialog after posting a generic error
     * snackbar.
     */
    private fun showErrorSnackbar() {
        val snackbarType = CustomSnackbar.SnackbarType.ERROR
        val messageResId = R.string.error_generic
        val config = CustomSnackbar.SnackbarConfig(snackbarType, messageResId)
        postEvent(ShowSnackbarEvent(config))
        close()
    }

    /**
     * The refresh event is posted before the snackbar and the close; the fragment turns it into
     * the accountInfoUpdated result.
     */
    private fun showSuccessSnackbar() {
        postEvent(AccountViewModel.RefreshEvent)

        val snackbarType = CustomSnackbar.SnackbarType.SUCCESS
        val messageResId = R.string.user_data_update_success
        val config = CustomSnackbar.SnackbarConfig(snackbarType, messageResId)
        postEvent(ShowSnackbarEvent(config))
        close()
    }

    /**
     * A null parse result or a key outside errorKeys shows nothing, and the dialog stays open. The
     * message depends on the edit mode, not on which key matched.
     */
    private fun showApiError(error: HttpException) {
        val serverError = ErrorResponseParser.parse(error, ServerError::class.java)
        // Only known validation errors are shown inline
        if (errorKeys.contains(serverError?.errorKey)) {
            val errorMessageId = if (phoneNumberEditMode) {
                R.string.user_phone_number_invalid
            } else {
                R.string.user_email_invalid
            }
            errorMessage.set(resProvider.getString(errorMessageId))
        }
    }

    /**
     * Uses phone-number strings. Only the phone paths call this with true, so in email mode
     * showingError stays false. Clearing puts the hint text into errorMessage rather than nulling
     * it.
     */
    private fun applyErrorState(error: Boolean) {
        if (error) {
            errorMessage.set(resProvider.getString(R.string.user_phone_number_invalid))
        } else {
            errorMessage.set(resProvider.getString(R.string.user_phone_number_hint))
        }
        inputEnabled.set(!error)
        showingError = error
    }

    fun close() {
        postEvent(BaseViewModel.EmptyEvent)
    }

    fun getText() = text

    fun getInputEnabled() = inputEnabled

    /**
     * Reached from the IME Done action as well as any bound submit control, and it dispatches on
     * the mode fixed at construction.
     */
    fun submit() {
        if (phoneNumberEditMode) {
            validateAndUpdatePhoneNumber()
        } else {
            updateEmail()
        }
    }

    /**
     * Email gets no local check; the server's InvalidDataResult or a known HttpException key
     * decides validity.
     */
    private fun updateEmail() {
        val email = input.get()!!

        updateUserDataUseCase
            .load(emailAddress = email)
            .subscribeMaybe(
                onSuccess = { response ->
                    if (response is UserByContactLoader.UserLookupResult.UserFoundResult) {
                        showSuccessSnackbar()
                    } else if (response is UserByContactLoader.UserLookupResult.InvalidDataResult) {
                        errorMessage.set(resProvider.getString(R.string.user_email_invalid))
                    } else if (response is UserByContactLoader.UserLookupResult.ErrorResult) {
                        val error = response.throwable
                        if (error is HttpException) {
                            showApiError(error)
                        } else {
                            showErrorSnackbar()
                        }
                    }
                }
            )
    }

    private fun validateAndUpdatePhoneNumber() {
        // A null input counts as invalid without calling the classifier. Any result other than
        // Success shows the phone error and sends no request.
        val input = input.get()
        if (input == null) {
            applyErrorState(true)
        } else {
            val validationResult = validatePhoneNumberUseCase.classify(input)
            if (validationResult == PhoneNumberClassifier.ValidationResult.Success) {
                updatePhoneNumber()
            } else {
                applyErrorState(true)
            }
        }

    }

    private fun updatePhoneNumber() {
        // This is only reached after validation found the input non-null.
        val phoneNumber = input.get()!!

        updateUserDataUseCase
            .load(phoneNumber = phoneNumber)
            .subscribeMaybe(
                onSuccess = { response ->
                    if (response is UserByContactLoader.UserLookupResult.UserFoundResult) {
                        showSuccessSnackbar()
                    } else if (response is UserByContactLoader.UserLookupResult.InvalidDataResult) {
                        applyErrorState(true)
                    } else if (response is UserByContactLoader.UserLookupResult.ErrorResult) {
                        val error = response.throwable
                        if (error is HttpException) {
                            showApiError(error)
                        } else {
                            showErrorSnackbar()
                        }
                    }
                }
            )
    }

    // Clears a shown error on edit and enables saving only when the value differs from the loaded one
    private class InputObserver(
        private val observedInput: ObservableField<String>,
        private val viewModel: EditPhoneNumberOrEmailViewModel
    ) : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val newInput = observedInput.get()
            if (viewModel.showingError) {
                viewModel.applyErrorState(false)
            }
            viewModel.inputEnabled.set(viewModel.originalValue != newInput)
        }
    }

    companion object {
        /**
         * These are the server keys shown inline. Phone and email keys are accepted in either
         * mode.
         */
        private val errorKeys = arrayOf(
            "user.phone.number.invalid",
            "user.phone.number.null",
            "user.email.invalid",
            "user.email.null"
        )
    }

}
