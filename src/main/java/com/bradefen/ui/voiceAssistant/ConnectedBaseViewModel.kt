package com.bradefen.ui.voiceAssistant

import androidx.lifecycle.viewModelScope
import app.base.EventProvider
import app.key.AccessRepository
import app.result.Result
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import app.voice.VoiceAssistantType
import de.ka.jamit.arch.base.BaseViewModel
import events.NavigationEvent
import resources.ResourceProvider
import kotlinx.coroutines.launch

/**
 * Error state members are delegated to a LoadingStateDelegate built from the same resource
 * provider.
 */
abstract class ConnectedBaseViewModel(eventProvider: EventProvider, val resProvider: ResourceProvider,
                                      val voiceAssistantRepository: AccessRepository
) : BaseViewModel(eventProvider), ErrorStateHandler by LoadingStateDelegate(resProvider, false) {

    object NoAssistantEvent : NavigationEvent()

    /**
     * Does nothing if we are currently connected to an assistant.
     */
    fun ensureConnected() {
        /**
         * Only NONE counts as not connected. Any other type posts nothing.
         */
        if (voiceAssistantRepository.api == VoiceAssistantType.NONE) {
            postEvent(NoAssistantEvent)
        }
    }

    /**
     * Override to be notified when the assistant has been disconnected.
     */
    abstract fun onDisconnected()

    /**
     * Calls [onDisconnected] when the repository call returns a success.
     */
    fun disconnect() {
        // Launched in viewModelScope, so the call is cancelled if the view model is cleared. A
        // non-success result is dropped without any error handling.
        viewModelScope.launch {
            voiceAssistantRepository.fetchStatus().let { apiResult ->
                if (apiResult is Result.Success) {
                    onDisconnected()
                }
            }
        }
    }
}
