/*
 * Backs the contact-service form: it loads the user profile on creation, fills name and email from
 * it, keeps sendEnabled in step with the message and title fields, and sends the support request.
 * Control runs from init through loadUserData into userState, and populateUser copies that profile
 * into the observable fields the view binds to. sendSupportMessage reads the form, runs the use
 * case in viewModelScope and reports the outcome through handleEvent. The progressVisible flag
 * both drives the loading indicator and blocks duplicate sends.
 */
package com.bradefen.ui.help.contactservice

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.energy.subscribeMaybe
import app.energy.withValue
import app.base.EventProvider
import app.support2.AdditionalInfo
import app.support2.SendSupportRequestUseCase
import app.user.UserProfile
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import com.bradefen.R
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.popupcontent.CustomSnackbar
import control.Switch
import de.ka.jamit.arch.base.BaseViewModel
import events.ConsumeActivityBackPress
import events.NavigationEvent
import resources.ResourceProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import user.UserLoader
import snackbar.ShowSnackbarEvent

class ContactServiceViewModel @JvmOverloads constructor(
    eventProvider: EventProvider,
    val resProvider: ResourceProvider,
    private val sendSupportRequestUseCase: SendSupportRequestUseCase,
    private val getUserDataUseCase: UserLoader,
    private val demoModeRepository: Switch,
    private val loadingStateDelegate: LoadingStateDelegate = LoadingStateDelegate(resProvider),
) : BaseViewModel(eventProvider), ErrorStateHandler by loadingStateDelegate {
    /**
     * The getter reads the delegate on every access, so it always returns loadingStateDelegate's
     * current loadingProgress.
     */
    val loadingProgress get() = loadingStateDelegate.loadingProgress
    val nameState = ObservableField("")
    val emailState = ObservableField("")
    val messageState = ObservableField("")
    val titleState = ObservableField("")
    /**
     * Starts false, and within this class only updateSendEnabled changes it.
     */
    val sendEnabled = ObservableBoolean(false)

    /**
     * Must hold a profile before sendSupportMessage runs, because that method reads it with !!.
     */
    private val userState = ObservableField<UserProfile>()

    init {
        // The lambda passes a non-null profile to populateUser and ignores null.
        userState.withValue { it?.let(::populateUser) }
        loadUserData()
    }

    private fun loadUserData() {
        // Turned on before the load and turned off after either result branch in the callback, so
        // an error also hides the indicator.
        progressVisible.set(true)
        getUserDataUseCase
            .load()
            .subscribeMaybe(onSuccess = {
                when (it) {
                    is UserLoader.UserResult.SuccessResult -> {
                        userState.set(it.user)
                    }
                    is UserLoader.UserResult.ErrorResult -> {
                        // On failure userState stays unset, name and email keep their initial
                        // empty values, and the error goes out through handleEvent.
                        showGeneralOrNoInternetError(it.throwable, ::handleEvent)
                    }
                }
                progressVisible.set(false)
            })
    }

    private fun populateUser(user: UserProfile) {
        // Example: firstName "A" and lastName "B" give "A B". The separating space is always
        // inserted, even when one part is empty.
        nameState.set("${user.firstName} ${user.lastName}")
        emailState.set(user.emailAddress)
        // Both hooks call updateSendEnabled, which reads message and title together, so a hook on
        // either field evaluates the whole rule.
        messageState.withValue { updateSendEnabled() }
        titleState.withValue { updateSendEnabled() }
    }

    private fun navigateToMain(){
        handleEvent(MainActivity.ShowOptionsSheetEvent)
    }

    private fun updateSendEnabled(){
        val msg = messageState.get()
        val title = titleState.get()
        // Example: message "Hi" with title "Bug" gives false because the title has only 3
        // characters. Title "Bugs" gives true. A null or empty message always gives false.
        sendEnabled.set(
            !msg.isNullOrEmpty() &&
            !title.isNullOrEmpty() && title.length >= 4
        )
    }

    fun openSubjectPicker() {
        handleEvent(OpenSubjectPickerEvent)
    }

    fun sendSupportMessage() {
        // When isStopped() returns true, no request is built and navigateToMain opens the options
        // sheet instead.
        if(demoModeRepository.isStopped()) {
            navigateToMain()
        } else {
            // Ignore taps while a request is still in progress
            if (progressVisible.get()) return
            progressVisible.set(true)
            // Both fields are read with !!, so they must be non-null here. They are captured
            // before titleState is cleared, so the request carries what the user typed.
            val message = messageState.get()!!
            val title = titleState.get()!!
            // The title field is cleared at once, and the captured title is put back only on
            // failure, so a retry starts with the same subject.
            titleState.set("")
            viewModelScope.launch {
                // The AdditionalInfo labels are resolved from string resources again on every
                // send.
                val result = sendSupportRequestUseCase(
                    user = userState.get()!!,
                    message = message,
                    subject = title,
                    additionalMessageInformation = AdditionalInfo(
                        introText = resProvider.getString(R.string.proposed_solution),
                        firstNameLabel = resProvider.getString(R.string.error_reason),
                        lastNameLabel = resProvider.getString(R.string.expected_result_field_title),
                        devNumberLabel = resProvider.getString(R.string.steps_to_error),
                        controlUnitNumberLabel = resProvider.getString(R.string.repetetive_steps),
                        caseNumberLabel = resProvider.getString(R.string.side_effect)
                    )
                )
                when (result) {
                    is SendSupportRequestUseCase.Result.Failure -> {
                        // Only the failure branch resets progressVisible, which lets the user tap
                        // send again.
                        progressVisible.set(false)
                        titleState.set(title)
                        handleCommonError(result.error, ::handleEvent)
                    }
                    SendSupportRequestUseCase.Result.Success -> {
                        handleEvent(ShowSnackbarEvent(
                            CustomSnackbar.SnackbarConfig(
                                CustomSnackbar.SnackbarType.SUCCESS,
                                R.string.successfully_sent
                            )
                        ))
                        // Waits 250 ms after the success snackbar before ConsumeActivityBackPress
                        // is sent. The coroutine belongs to viewModelScope, so clearing the view
                        // model cancels both the delay and the back press.
                        delay(250)
                        handleEvent(ConsumeActivityBackPress())
                    }
                }
            }
        }
    }

    /**
     * Emitted by openSubjectPicker and carries no data.
     */
    object OpenSubjectPickerEvent : NavigationEvent()
}
