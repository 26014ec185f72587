package de.ka.jamit.arch.base

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import app.base.EventProvider
import events.Event
import events.NavigationEvent
import events.UiEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger

/**
 * EventProvider members are served by the given delegate.
 */
abstract class BaseViewModel(private val eventProviderDelegate: EventProvider) : ViewModel() , EventProvider by eventProviderDelegate {
    val disposables = CompositeDisposable()

    /**
     * Posts [event] to the screen, as [postEvent] does.
     */
    fun handleEvent(event: Event) = postEvent(event)

    @CallSuper
    override fun onCleared() {
        super.onCleared()
        Logger.log("--> Clearing viewModel: $this")
        // Anything subclasses added to disposables is cleared once the owning ViewModelStore is
        // cleared.
        disposables.clear()
    }

    object EmptyEvent : NavigationEvent()
    class UrlAction(val url: String) : UiEvent()
    object BackEvent : NavigationEvent()

    /**
     * Opens a wallbox's details; a null id opens them without one preselected.
     */
    class PrivorioNavigation(val privorioId: String?) : NavigationEvent()
}
