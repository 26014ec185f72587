/*
 * Backs the reset-request form. The email is checked against Android's email pattern, and submit
 * asks the use case to send a reset email. Any failure shows a network-error snackbar; success
 * posts an event with localized texts. The loading counter is passed to subscribeSingle, and
 * isValid also requires it to be zero, so the form counts as valid only while no request is
 * running. Property-change callbacks are delegated to a LazyObservable registry.
 */
package com.bradefen.ui.login.passwordReset

import android.util.Patterns
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.account.password.RequestPasswordResetUseCase
import app.base.EventProvider
import app.energy.subscribeSingle
import resources.ResourceProvider
import app.ui.state.LazyObservable
import com.bradefen.R
import com.bradefen.ui.login.passwordReset.PasswordResetSuccessViewModel.SuccessMessageEvent
import com.bradefen.ui.popupcontent.CustomSnackbar
import de.ka.jamit.arch.base.BaseViewModel
import events.ConsumeActivityBackPress
import snackbar.ShowSnackbarEvent

class PasswordResetViewModel(
    eventProvider: EventProvider,
    val resProvider: ResourceProvider,
    private val sendPasswordResetEmailUseCase: RequestPasswordResetUseCase
) : BaseViewModel(eventProvider), Observable {

    private val propertyRegistry = LazyObservable()
    val email = ObservableField<String>("")
    val loading = ObservableInt(0)

    fun isValid(): Boolean {
        // The !! throws if the email field holds null; its initial value is an empty string.
        val matcher = Patterns.EMAIL_ADDRESS.matcher(email.get()!!)
        return matcher.matches() && loading.get() == 0
    }

    
    fun hideLoading() {
        postEvent(ConsumeActivityBackPress())
    }

    fun submit() {
        // Sends the email text exactly as typed, without trimming.
        val result = sendPasswordResetEmailUseCase.requestPasswordReset(email.get()!!)
        result.subscribeSingle(
                onError = {
                    val snackbarConfig = CustomSnackbar.SnackbarConfig(CustomSnackbar.SnackbarType.ERROR, R.string.network_error_occurred)
                    postEvent(ShowSnackbarEvent(snackbarConfig))
                },
                onSuccess = {
                    val title = resProvider.getString(R.string.success_key)
                    val description = resProvider.getString(R.string.password_reset_success_description)
                    postEvent(SuccessMessageEvent(title, description))
                },
                requestRunningIndicator = loading)
    }

    /**
     * The !! throws if the binding framework passes a null callback.
     */
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) = propertyRegistry.addOnPropertyChangedCallback(callback!!)


    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) = propertyRegistry.removeOnPropertyChangedCallback(callback!!)
}
