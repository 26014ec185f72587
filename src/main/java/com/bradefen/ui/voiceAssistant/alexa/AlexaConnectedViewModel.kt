/*
 * Extends the shared connected-screen view model with the Alexa wording for the disconnect popup.
 * onDisconnected builds the title and message from string resources and sends them as a
 * ShowPopupEvent.
 */
package com.bradefen.ui.voiceAssistant.alexa

import app.base.EventProvider
import app.key.AccessRepository
import com.bradefen.R
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.voiceAssistant.ConnectedBaseViewModel
import resources.ResourceProvider
import javax.inject.Inject

class AlexaConnectedViewModel @Inject constructor(
    eventProvider: EventProvider,
    resProvider: ResourceProvider,
    voiceAssistantRepository: AccessRepository
): ConnectedBaseViewModel(eventProvider, resProvider, voiceAssistantRepository) {

    override fun onDisconnected() {
        val title = resProvider.getString(R.string.voice_assistant_disconnected_title)
        // The message is a template shared with the Google screen, and its format argument is
        // filled with the Alexa name.
        val message = String.format(
            resProvider.getString(R.string.voice_assistant_disconnected_message),
            resProvider.getString(R.string.alexa_assistant_name)
        )

        // The popup gets ensureConnected so it can rerun the check.
        handleEvent(MainActivity.ShowPopupEvent(title, message, ::ensureConnected))
    }
}
