package com.bradefen.ui.fieldExchange.details

import androidx.lifecycle.SavedStateHandle
import com.bradefen.R
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ka.jamit.arch.base.BaseViewModel
import javax.inject.Inject
import unnamed.AppLog
import unnamed.DateTimeFormatHelper
import unnamed.FieldExchange
import unnamed.FieldExchangeInfoItem
import unnamed.FieldExchangeResult
import unnamed.FieldExchangeStatusItem
import unnamed.FieldExchangeTabMapper
import unnamed.GetFieldExchangeUseCase
import unnamed.ItemListAdapter
import unnamed.ListItem
import resources.ResourceProvider
import unnamed.SpacingItemDecoration
import unnamed.StoreFieldExchangeOpenedForSystemIdUseCase
import unnamed.SubscriptionHelper
import events.UiEvent

@HiltViewModel
class FieldExchangeDetailsViewModel @Inject constructor(
    private val resProvider: ResourceProvider,
    private val getFieldExchangeUseCase: GetFieldExchangeUseCase,
    storeFieldExchangeOpenedForSystemIdUseCase: StoreFieldExchangeOpenedForSystemIdUseCase,
    private val dateTimeFormatter: DateTimeFormatHelper,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Null until a Found result arrives. Reloads and NotFound results never reset it, so the last
     * found tab survives.
     */
    var pendingTab: Int? = null

    object DataLoaded : UiEvent()
    class OpenRegistration(val systemId: String, val termsAndConditionsPdfLink: String) : UiEvent()

    val items: ItemListAdapter<ListItem> = ItemListAdapter()

    val itemDecoration: SpacingItemDecoration = SpacingItemDecoration(
        resProvider.getDimension(R.dimen.base_margin),
        resProvider.getDimension(R.dimen.base_margin_quarter),
        orientation = SpacingItemDecoration.Orientation.VERTICAL)

    init {
        val args = FieldExchangeDetailsArgs.fromSavedStateHandle(savedStateHandle)
        /**
         * The system is marked as opened as soon as the screen is created, before the load and
         * whatever its result.
         */
        storeFieldExchangeOpenedForSystemIdUseCase(args.systemId)

        loadFieldExchange(args.systemId)
    }

    private fun createItems(fieldExchange: FieldExchange): List<ListItem> = listOf<ListItem>(
        FieldExchangeStatusItem(resProvider, fieldExchange.type, fieldExchange.isRegistered, this),
        FieldExchangeInfoItem(resProvider, fieldExchange, dateTimeFormatter, this)
    ).let { fieldExchangeItems ->
        when (fieldExchange.isRegistered) {
            // Registered exchanges show the info item above the status item; unregistered ones
            // show the status item first.
            true -> fieldExchangeItems.reversed()
            false -> fieldExchangeItems
        }
    }

    fun loadFieldExchange(systemId: String) {
        // Clears the list first so that a reload after registration replaces the items instead of
        // appending duplicates.
        if (items.currentItems().isNotEmpty()) items.clear()
        SubscriptionHelper.subscribe(
            getFieldExchangeUseCase(systemId), onSuccess = { fieldExchangeState ->
            when (fieldExchangeState) {
                is FieldExchangeResult.Found -> {
                    val fieldExchange = fieldExchangeState.fieldExchange
                    // Set before DataLoaded is emitted because the fragment reads pendingTab while
                    // handling that event.
                    pendingTab = FieldExchangeTabMapper.toTab(fieldExchange.type)
                    emitEvent(DataLoaded)
                    items.addItems(createItems(fieldExchange))
                }
                FieldExchangeResult.NotFound -> {
                    // The list stays empty (it was cleared above) and pendingTab keeps its earlier
                    // value.
                    AppLog.log("--> No field exchange found for systemId")
                }
            }
        })
    }
}
