/*
 * Drives the contact form: it loads the current user, fills the name and email fields from that
 * user, and enables sending once a subject is selected and the message has at least four
 * characters. A Success result sets userState, and its UserChangeObserver calls fillFromUser,
 * which then attaches the subject and message observers that call revalidate. sendRequest sends
 * the user, subject and message through sendSupportRequestUseCase, clearing the message while the
 * request runs and restoring it on error. In demo mode it opens the support page for the current
 * locale instead.
 */
package com.bradefen.ui.help.serviceContact

import androidx.lifecycle.SavedStateHandle

import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.popupcontent.CustomSnackbar

import de.ka.jamit.arch.base.BaseViewModel

import unnamed.CloseScreenEvent
import unnamed.DefaultViewModelStateHolder
import app.tutorials.DemoAccessManager
import unnamed.DimenIds
import unnamed.FormItem
import unnamed.GetFieldExchangeAvailableUseCase
import unnamed.GetUserDataUseCase
import unnamed.InputFieldItem
import unnamed.ItemSpacing
import unnamed.ObservableFlag
import unnamed.ObservableItemList
import unnamed.ObservableValue
import unnamed.PropertyObservable
import resources.ResourceProvider
import app.support2.SendSupportRequestUseCase
import snackbar.ShowSnackbarEvent
import unnamed.StringIds
import unnamed.SubjectPickerItem
import unnamed.SupportPageUrl
import unnamed.User
import unnamed.ViewModelStateHolder
import unnamed.mainHandler
import unnamed.subscribeCompletable
import unnamed.subscribeResult

class ContactServiceViewModel(
    private val resProvider: ResourceProvider,
    private val sendSupportRequestUseCase: SendSupportRequestUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val demoAccessManager: DemoAccessManager,
    getFieldExchangeAvailableUseCase: GetFieldExchangeAvailableUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(), ViewModelStateHolder by DefaultViewModelStateHolder(resProvider) {

    private var nameField: InputFieldItem = InputFieldItem(resProvider.getString(StringIds.contact_name_label))
    private var emailField: InputFieldItem = InputFieldItem(resProvider.getString(StringIds.contact_email_label))
    /**
     * The initial subject comes from the screen arguments held in the SavedStateHandle.
     */
    private var subjectField: SubjectPickerItem = SubjectPickerItem(
        resProvider = resProvider,
        initialSubject = ContactServiceArgs.fromSavedStateHandle(savedStateHandle).subject,
        getFieldExchangeAvailableUseCase = getFieldExchangeAvailableUseCase
    )
    private var messageField: InputFieldItem =
        InputFieldItem(resProvider.getString(StringIds.contact_message), isLongInput = true)
    /**
     * The list holds the same instances as the private fields, so text typed into the form is what
     * revalidate and sendRequest read.
     */
    val formFields: ObservableItemList<FormItem> = ObservableItemList<FormItem>().apply {
        setItems(
            listOf(
                nameField,
                emailField,
                subjectField,
                messageField
            )
        )
    }
    val spacing: ItemSpacing = ItemSpacing(resProvider.getDimensionPixelSize(DimenIds.base_margin))
    /**
     * Starts false, and the shown code sets it only in revalidate, which first runs after a user
     * has loaded.
     */
    val sendEnabled: ObservableFlag = ObservableFlag(false)

    private val userState: ObservableValue<User> = ObservableValue()

    init {
        // The callback is attached before loadUser, so the user set by a Success result reaches
        // fillFromUser.
        userState.addCallback(UserChangeObserver(userState, this))
        loadUser()
    }

    private fun loadUser() {
        // Loading is cleared after any result, including one that is neither Success nor Failure.
        // On Failure the form stays empty and sending stays disabled.
        loadingState().set(true)
        getUserDataUseCase.execute().subscribeResult(onNext = {
            if (it is GetUserDataUseCase.Result.Success) {
                userState.set(it.user)
            } else if (it is GetUserDataUseCase.Result.Failure) {
                sendEvent(MainActivity.ShowErrorEvent)
            }
            loadingState().set(false)
        })
    }

    private fun fillFromUser(user: User) {
        nameField.text().set(user.firstName + " " + user.lastName)
        emailField.text().set(user.email)

        // The validation observers are attached only here, so nothing calls revalidate until a
        // user has loaded.
        subjectField.selection().addCallback(SubjectChangeObserver(subjectField.selection(), this))
        messageField.text().addCallback(MessageChangeObserver(messageField.text(), this))
    }

    fun openFallbackPage() {
        sendEvent(MainActivity.OpenUrlEvent(SupportPageUrl.fromLocale(resProvider.getLocale())))
    }

    fun sendRequest() {
        if (demoAccessManager.isDemoMode()) {
            openFallbackPage()
            return
        }
        // a request is still running
        if (disposables().size() > 0) return

        // Each !! throws if the selection, the message or the user is null.
        val selectedSubject = subjectField.selection().get()!!
        val message = messageField.text().get()!!

        // The local copy restores the message on error. Clearing it also triggers revalidate,
        // which disables sending because an empty message has fewer than four characters.
        messageField.text().set("")
        val request = sendSupportRequestUseCase.send(userState.get()!!, selectedSubject, message)
        // The size check above relies on the subscription being registered in disposables() to
        // detect a running request.
        request.subscribeCompletable(
            onError = {
                messageField.text().set(message)
                loadingState().set(false)
                sendEvent(MainActivity.ShowErrorEvent)
            },
            onSuccess = {
                sendEvent(
                    ShowSnackbarEvent(
                        CustomSnackbar.Config(CustomSnackbar.Type.SUCCESS, StringIds.contact_success_message)
                    )
                )
                mainHandler().postDelayed({
                    // The screen closes 250 ms after the success snackbar event is sent.
                    sendEvent(CloseScreenEvent())
                }, 250)
            },
            disposables = disposables()
        )
    }

    // observer callbacks

    fun revalidate() {
        // For example, subject "x" with message "abc" gives false, and with "abcd" gives true. An
        // empty subject keeps the flag false whatever the message is.
        sendEnabled.set(
            subjectField.selection().get()!!.isNotEmpty() &&
                messageField.text().get()!!.length >= 4
        )
    }

    // observer

    private class SubjectChangeObserver(
        private val source: ObservableValue<String>,
        private val model: ContactServiceViewModel
    ) : PropertyObservable.Callback() {
        @Suppress("UNUSED_PARAMETER")
        override fun onChanged(observable: PropertyObservable?, i: Int) {
            // The value read here is discarded, because revalidate reads both fields itself.
            source.get()
            model.revalidate()
        }
    }

    private class MessageChangeObserver(
        private val source: ObservableValue<String>,
        private val model: ContactServiceViewModel
    ) : PropertyObservable.Callback() {
        @Suppress("UNUSED_PARAMETER")
        override fun onChanged(observable: PropertyObservable?, i: Int) {
            // As with the subject observer, only the call to revalidate matters here.
            source.get()
            model.revalidate()
        }
    }

    private class UserChangeObserver(
        private val source: ObservableValue<User>,
        private val model: ContactServiceViewModel
    ) : PropertyObservable.Callback() {
        @Suppress("UNUSED_PARAMETER")
        override fun onChanged(observable: PropertyObservable?, i: Int) {
            val value = source.get()
            // A null user is ignored, so fillFromUser only ever receives a loaded user.
            if (value != null) {
                model.fillFromUser(value)
            }
        }
    }

    companion object
}
