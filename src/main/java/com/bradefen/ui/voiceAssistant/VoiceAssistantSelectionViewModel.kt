package com.bradefen.ui.voiceAssistant

import app.base.EventProvider
import app.key.AccessRepository
import app.voice.VoiceAssistantType
import de.ka.jamit.arch.base.BaseViewModel
import events.NavigationEvent

class VoiceAssistantSelectionViewModel(eventProvider: EventProvider, private val voiceAssistantRepository: AccessRepository) :
    BaseViewModel(eventProvider) {
    /**
     * Runs once on creation. An assistant already set in the repository posts its event right
     * away, so the fragment navigates on at once. NONE and other types post nothing.
     */
    init {
        when (voiceAssistantRepository.api) {
            VoiceAssistantType.ALEXA -> postEvent(AlexaSelectedEvent)
            VoiceAssistantType.GOOGLE_HOME -> postEvent(GoogleHomeSelectedEvent)
            else -> {}
        }
    }

    fun clearPending() {}

    /**
     * Call when a user wants to switch to the help fragment.
     */
    fun requestHelp() {
        postEvent(HelpRequestedEvent)
    }

    object GoogleHomeSelectedEvent : NavigationEvent()

    object AlexaSelectedEvent : NavigationEvent()

    object HelpRequestedEvent : NavigationEvent()

    object DefaultSelectedEvent : NavigationEvent()
}
