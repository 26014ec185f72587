/*
 * Extends the shared connected-screen view model with the Google wording for the disconnect popup.
 * onDisconnected builds the title and message from string resources and sends them as a
 * ShowPopupEvent.
 */
package com.bradefen.ui.voiceAssistant.google

import app.base.EventProvider
import app.key.AccessRepository
import com.bradefen.R
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.voiceAssistant.ConnectedBaseViewModel
import resources.ResourceProvider
import javax.inject.Inject

class GoogleConnectedViewModel @Inject constructor(
    eventProvider: EventProvider,
    resProvider: ResourceProvider,
    voiceAssistantRepository: AccessRepository
): ConnectedBaseViewModel(eventProvider, resProvider, voiceAssistantRepository) {

    override fun onDisconnected() {
        val title = resProvider.getString(R.string.voice_assistant_disconnected_title)
        // The message uses the template shared with the Alexa screen, and its format argument is
        // filled with the Google name.
        val message = String.format(
            resProvider.getString(R.string.voice_assistant_disconnected_message),
            resProvider.getString(R.string.google_assistant_name)
        )

        // The popup gets ensureConnected so it can rerun the check.
        handleEvent(MainActivity.ShowPopupEvent(title, message, ::ensureConnected))
    }
}
