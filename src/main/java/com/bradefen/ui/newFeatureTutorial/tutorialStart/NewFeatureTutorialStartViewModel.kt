/*
 * Builds the greeting for the tutorial start page and posts ContinueEvent when the user chooses to
 * continue.
 */
package com.bradefen.ui.newFeatureTutorial.tutorialStart

import android.os.Bundle
import androidx.databinding.ObservableField
import app.base.EventProvider
import com.bradefen.R
import events.NavigationEvent
import app.preferences.AppPreferences
import resources.ResourceProvider
import app.tutorial.NewFeatureTutorialBaseViewModel
import app.userinformation.UserInformationHelper

class NewFeatureTutorialStartViewModel(
    eventProvider: EventProvider,
    resProvider: ResourceProvider,
    settingsRepo: AppPreferences,
    userInformationHelper: UserInformationHelper
) : NewFeatureTutorialBaseViewModel(
    eventProvider,
    resProvider,
    settingsRepo,
    userInformationHelper
) {

    companion object {
        const val ARGUMENT_USER_FIRST_NAME = "user_first_name"
    }

    /**
     * Stays empty unless setFirstNameFromBundle receives a non-empty name.
     */
    val userFirstName = ObservableField("")

    fun setFirstNameFromBundle(bundle: Bundle) {
        val firstName = bundle.getString(ARGUMENT_USER_FIRST_NAME)
        // A missing or empty name leaves the previous text in place, so no greeting with a blank
        // name is produced.
        if(!firstName.isNullOrEmpty()) {
            // The welcome string is a format pattern and the first name fills its placeholder,
            // using the resources available when this is called.
            val text = String.format(resProvider.getString(R.string.tutorial_intro_welcome_text), firstName)
            userFirstName.set(text)
        }
    }

    fun onContinueClicked() {
        postEvent(ContinueEvent)
    }

    object ContinueEvent : NavigationEvent()
}
