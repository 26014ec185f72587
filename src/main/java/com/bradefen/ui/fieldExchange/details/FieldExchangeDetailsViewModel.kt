/*
 * Loads one field exchange for the system id in the navigation arguments and turns it into two
 * list items for the details screen. Construction records that the exchange was opened for that id
 * and starts the first load. The fragment calls loadFieldExchange again after a successful
 * registration. A load that finds an exchange sets pendingTab, posts DataLoaded and then fills
 * items. A NotFound result only logs and leaves the list empty.
 */
package com.bradefen.ui.fieldExchange.details

import androidx.lifecycle.SavedStateHandle
import app.adapters.ObservableListAdapter
import app.adapters.SpacingItemDecoration
import app.base.BaseBindingViewModel
import app.base.EventProvider
import app.binding.adapters.DateTimeFormatter2
import app.energy.subscribeMaybe
import com.bradefen.R
import com.bradefen.domain.usecase.fieldExchange.FieldExchange
import com.bradefen.domain.usecase.fieldExchange.FieldExchangeResult
import com.bradefen.domain.usecase.fieldExchange.GetFieldExchangeUseCase
import com.bradefen.domain.usecase.fieldExchange.StoreFieldExchangeOpenedForSystemIdUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ka.jamit.arch.base.BaseViewModel
import javax.inject.Inject
import resources.ResourceProvider
import events.NavigationEvent
import logging.Logger

@HiltViewModel
class FieldExchangeDetailsViewModel @Inject constructor(
    eventProvider: EventProvider,
    private val resProvider: ResourceProvider,
    private val getFieldExchangeUseCase: GetFieldExchangeUseCase,
    storeFieldExchangeOpenedForSystemIdUseCase: StoreFieldExchangeOpenedForSystemIdUseCase,
    private val dateTimeFormatter: DateTimeFormatter2,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(eventProvider) {

    /**
     * Stays null until a load finds an exchange, then holds the tab mapped from the exchange type.
     * The fragment reads it on resume and on DataLoaded.
     */
    var pendingTab: Int? = null

    object DataLoaded : NavigationEvent()
    class OpenRegistration(val systemId: String, val termsAndConditionsPdfLink: String) : NavigationEvent()

    /**
     * Bound list for the screen. It is cleared at the start of each load and refilled with exactly
     * two items on success.
     */
    val items: ObservableListAdapter<BaseBindingViewModel> = ObservableListAdapter()

    /**
     * Items are spaced with the base margin above and a quarter of the base margin below, in a
     * vertical list.
     */
    val itemDecoration: SpacingItemDecoration = SpacingItemDecoration(
        topMargin = resProvider.getDimension(R.dimen.base_margin),
        bottomMargin = resProvider.getDimension(R.dimen.base_margin_quarter),
        orientation = SpacingItemDecoration.Orientation.VERTICAL)

    init {
        val args = FieldExchangeDetailsArgs.fromSavedStateHandle(savedStateHandle)
        /**
         * Stored once per view model, before loading, whether or not an exchange is later found.
         */
        storeFieldExchangeOpenedForSystemIdUseCase(args.systemId)

        loadFieldExchange(args.systemId)
    }

    private fun createItems(fieldExchange: FieldExchange): List<BaseBindingViewModel> = listOf<BaseBindingViewModel>(
        FieldExchangeStatusItem(resProvider, fieldExchange.type, fieldExchange.isRegistered, this),
        FieldExchangeInfoItem(resProvider, fieldExchange, dateTimeFormatter, this)
    ).let { fieldExchangeItems ->
        when (fieldExchange.isRegistered) {
            true -> fieldExchangeItems.reversed()
            false -> fieldExchangeItems
        }
    }

    fun loadFieldExchange(systemId: String) {
        // Clearing before the request means a NotFound result leaves an empty list instead of the
        // items from an earlier load.
        if (items.allItems.isNotEmpty()) items.clearItems()
        disposables.add(getFieldExchangeUseCase(systemId).subscribeMaybe(onSuccess = { fieldExchangeState ->
            when (fieldExchangeState) {
                is FieldExchangeResult.Found -> {
                    val fieldExchange = fieldExchangeState.fieldExchange
                    pendingTab = FieldExchangeTabMapper.toTab(fieldExchange.type)
                    // pendingTab is assigned before DataLoaded is posted, so the fragment's tab
                    // selection already sees the new value even though the items are added
                    // afterwards.
                    postEvent(DataLoaded)
                    items.addAllCollection(createItems(fieldExchange))
                }
                FieldExchangeResult.NotFound -> {
                    Logger.log("--> No field exchange found for systemId")
                }
            }
        }))
    }
}
