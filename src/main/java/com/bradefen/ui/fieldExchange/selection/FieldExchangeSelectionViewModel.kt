package com.bradefen.ui.fieldExchange.selection

import androidx.hilt.lifecycle.ViewModelInject
import de.ka.jamit.arch.base.BaseViewModel
import unnamed.Colors
import events.Event
import unnamed.FieldExchange
import unnamed.FieldExchangeAvailableResult
import unnamed.FieldExchangeItem
import unnamed.GetFieldExchangeAvailableUseCase
import unnamed.ItemAdapter
import unnamed.LineDivider
import resources.ResourceProvider
import unnamed.addDisposable
import unnamed.subscribeWithCallbacks

class FieldExchangeSelectionViewModel @ViewModelInject constructor(
    resProvider: ResourceProvider,
    private val getFieldExchangeAvailableUseCase: GetFieldExchangeAvailableUseCase
) : BaseViewModel() {

    val items = ItemAdapter<FieldExchangeItem>()
    val divider = LineDivider(resProvider.getColor(Colors.line_divider_light_gray))

    /**
     * The subscription is added to compositeDisposable, so it ends when that is disposed.
     */
    fun loadFieldExchanges() {
        // loading errors are ignored
        addDisposable(compositeDisposable, getFieldExchangeAvailableUseCase.execute().subscribeWithCallbacks({ }, { result ->
            if (result is FieldExchangeAvailableResult.Success) {
                // Only a Success result touches the list. Any other result leaves the previous
                // items shown.
                updateFieldExchanges(result.fieldExchanges)
            }
        }))
    }

    fun updateFieldExchanges(fieldExchanges: List<FieldExchange>) {
        // Replaces all items, so an empty list clears the screen. Each item calls
        // startRegistration with its systemId.
        items.setItems(fieldExchanges.map { FieldExchangeItem(it, ::startRegistration) })
    }

    fun startRegistration(systemId: String) {
        sendEvent(OpenFieldExchangeDetails(systemId))
    }

    /**
     * As a data class, two events with the same systemId compare equal.
     */
    data class OpenFieldExchangeDetails(val systemId: String) : Event()
}
