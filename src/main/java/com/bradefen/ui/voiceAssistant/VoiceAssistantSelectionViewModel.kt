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

    /**
     * Call when the user picks Google Home (the second option): the fragment opens its connection flow.
     */
    fun clearPending() {
        postEvent(DefaultSelectedEvent)
    }

    /**
     * Call when the user picks Alexa (the first option): the fragment opens its connection flow.
     */
    fun requestHelp() {
        postEvent(HelpRequestedEvent)
    }

    object GoogleHomeSelectedEvent : NavigationEvent()

    object AlexaSelectedEvent : NavigationEvent()

    object HelpRequestedEvent : NavigationEvent()

    object DefaultSelectedEvent : NavigationEvent()
}
