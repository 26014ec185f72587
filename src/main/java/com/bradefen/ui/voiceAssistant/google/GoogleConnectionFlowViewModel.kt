/*
 * Runs the Google connection flow as a two-page list, a header followed by the PIN entry.
 * onSelectedPosition calls the connect use case, sending an error to common handling or the data
 * to setPin. onPinEntered fills the PIN step. onFinish stores the pending access key and raises
 * ConnectedEvent for the fragment.
 */
package com.bradefen.ui.voiceAssistant.google

import google.ConnectGoogleUseCase
import google.StoreGoogleConnectionUseCase
import androidx.lifecycle.viewModelScope
import app.adapters.ObservableListAdapter
import app.base.BaseBindingViewModel
import app.base.EventProvider
import app.binding.adapters.Result
import app.pin.PinEntryLayout
import app.pin.PinHeaderLayout
import com.bradefen.ui.voiceAssistant.PinEntryBaseViewModel
import events.NavigationEvent
import resources.ResourceProvider
import javax.inject.Inject
import kotlinx.coroutines.launch

class GoogleConnectionFlowViewModel @Inject constructor(
    eventProvider: EventProvider,
    resProvider: ResourceProvider,
    private val connectGoogleUseCase: ConnectGoogleUseCase,
    private val storeGoogleConnectionUseCase: StoreGoogleConnectionUseCase
) : PinEntryBaseViewModel(eventProvider, resProvider) {

    /**
     * Held as a field so onPinEntered updates the same PIN step placed in the list.
     */
    private val pinInput = PinEntryLayout()
    private val steps = ObservableListAdapter<BaseBindingViewModel>().apply {
        addAllCollection(
            listOf(
                PinHeaderLayout(),
                pinInput
            )
        )
    }
    /**
     * Read through itemChanges, which returns steps, so steps must be set first. Two steps give a
     * lastIndex of 1, the PIN step.
     */
    private val lastIndex = itemChanges.itemCount -1

    override fun onSelectedPosition() {
        this.viewModelScope.launch {

            // counter is 1 while the connect call is suspended and is set back to 0 after either
            // result.
            counter.set(1)

            when(val it = connectGoogleUseCase.execute()) {
                is Result.Error -> handleCommonError(it.error, ::handleEvent)
                is Result.Success -> setPin(it.data)
            }

            counter.set(0)
        }
    }

    override val itemChanges: ObservableListAdapter<BaseBindingViewModel>
        get() = steps

    override val selectedIndex: Int
        get() = lastIndex

    override fun onPinEntered(pin: String) {
        pinInput.setPin(pin)
    }

    override fun onFinish() {
        // With no pending pin nothing happens; otherwise the key is stored before ConnectedEvent
        // is sent.
        pendingPin?.let {
            storeGoogleConnectionUseCase.store(it.accessKey)
            handleEvent(ConnectedEvent)
        }
    }

    object ConnectedEvent : NavigationEvent()
}
