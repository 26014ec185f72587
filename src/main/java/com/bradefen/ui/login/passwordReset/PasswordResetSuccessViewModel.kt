/*
 * Holds the success screen's title and description as observable strings. They are empty until
 * applyArgs copies them from the navigation arguments. goBack posts BackToLoginEvent. The file
 * also defines SuccessMessageEvent, which both reset view models post to trigger navigation to
 * this screen.
 */
package com.bradefen.ui.login.passwordReset

import androidx.databinding.ObservableField
import app.base.EventProvider
import de.ka.jamit.arch.base.BaseViewModel
import events.NavigationEvent

class PasswordResetSuccessViewModel(
        eventProvider: EventProvider,
) : BaseViewModel(eventProvider) {

    val title = ObservableField<String>("")
    val description = ObservableField<String>("")

    fun goBack() {
        postEvent(BackToLoginEvent)
    }

    fun applyArgs(args: PasswordResetSuccessFragmentArgs) {
        title.set(args.title)
        description.set(args.description)
    }

    object BackToLoginEvent : NavigationEvent()

    class SuccessMessageEvent(
            val title: String,
            val description: String
    ) : NavigationEvent()
}
