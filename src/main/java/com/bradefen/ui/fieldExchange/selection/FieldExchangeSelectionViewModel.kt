package com.bradefen.ui.fieldExchange.selection

import app.adapters.DividerItemDecoration
import app.adapters.ObservableListAdapter
import app.base.EventProvider
import app.energy.subscribeMaybe
import com.bradefen.R
import com.bradefen.domain.usecase.fieldExchange.FieldExchange
import com.bradefen.domain.usecase.fieldExchange.FieldExchangeAvailability
import com.bradefen.domain.usecase.fieldExchange.GetFieldExchangeAvailableUseCase
import de.ka.jamit.arch.base.BaseViewModel
import events.NavigationEvent
import resources.ResourceProvider

class FieldExchangeSelectionViewModel(
    eventProvider: EventProvider,
    resProvider: ResourceProvider,
    private val getFieldExchangeAvailableUseCase: GetFieldExchangeAvailableUseCase
) : BaseViewModel(eventProvider) {

    val items = ObservableListAdapter<FieldExchangeItem>()
    val divider = DividerItemDecoration(resProvider.getDrawable(R.drawable.item_divider))

    /**
     * The subscription is added to disposables, so it ends when the view model is cleared.
     */
    fun loadFieldExchanges() {
        // loading errors are ignored
        disposables.add(getFieldExchangeAvailableUseCase().subscribeMaybe({ }, { result ->
            if (result is FieldExchangeAvailability.Available) {
                // Only an Available result touches the list. Any other result leaves the previous
                // items shown.
                updateFieldExchanges(result.fieldExchanges)
            }
        }))
    }

    fun updateFieldExchanges(fieldExchanges: List<FieldExchange>) {
        // Replaces all items, so an empty list clears the screen. Each item calls
        // startRegistration with its systemId.
        items.replaceItems(fieldExchanges.map { FieldExchangeItem(it, ::startRegistration) })
    }

    fun startRegistration(systemId: String) {
        postEvent(OpenFieldExchangeDetails(systemId))
    }

    /**
     * As a data class, two events with the same systemId compare equal.
     */
    data class OpenFieldExchangeDetails(val systemId: String) : NavigationEvent()
}
