/*
 * Runs the Alexa connection flow as a paged list of three steps that ends at the PIN entry.
 * onSelectedPosition calls the connect use case, sending an error to common handling or the data
 * to setPin. onPinEntered fills the PIN step. onFinish stores the pending access key and raises
 * ConnectedEvent for the fragment.
 */
package com.bradefen.ui.voiceAssistant.alexa

import alexa.ConnectAlexaUseCase
import alexa.StoreAlexaConnectionUseCase
import androidx.lifecycle.viewModelScope
import app.adapters.ObservableListAdapter
import app.base.BaseBindingViewModel
import app.base.EventProvider
import app.binding.adapters.Result
import app.ui.textfield.EmptyScreen
import app.ui.textfield.ErrorScreen
import app.ui.textfield.PinScreen
import com.bradefen.ui.voiceAssistant.PinEntryBaseViewModel
import events.NavigationEvent
import resources.ResourceProvider
import javax.inject.Inject
import kotlinx.coroutines.launch

class AlexaConnectionFlowViewModel @Inject constructor(
    eventProvider: EventProvider,
    resProvider: ResourceProvider,
    private val connectAlexaUseCase: ConnectAlexaUseCase,
    private val storeAlexaConnectionUseCase: StoreAlexaConnectionUseCase
) : PinEntryBaseViewModel(eventProvider, resProvider) {

    /**
     * Kept as a field so onPinEntered updates the same PIN step that sits in the list.
     */
    private val pinInput = PinScreen()
    private val steps = ObservableListAdapter<BaseBindingViewModel>().apply {
        addAllCollection(
            listOf(
                ErrorScreen(resProvider, this@AlexaConnectionFlowViewModel),
                EmptyScreen(),
                pinInput
            )
        )
    }
    /**
     * itemChanges returns steps, so steps must be declared above this line to be set when it runs.
     * With three steps, lastIndex is 2, the PIN step.
     */
    private val lastIndex = itemChanges.itemCount -1

    override fun onSelectedPosition() {
        viewModelScope.launch {

            // counter stays 1 while the connect call is suspended and returns to 0 after either
            // result.
            counter.set(1)

            when(val it = connectAlexaUseCase.execute()) {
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
        // With no pending pin this does nothing; otherwise the key is stored before ConnectedEvent
        // goes out.
        pendingPin?.let {
            storeAlexaConnectionUseCase.store(it.accessKey)
            handleEvent(ConnectedEvent)
        }
    }

    object ConnectedEvent : NavigationEvent()
}
