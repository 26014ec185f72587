/*
 * Formats a field exchange's capacities and date for binding, and posts navigation events when its
 * buttons are clicked.
 */
package com.bradefen.ui.fieldExchange.details

import app.base.BaseBindingViewModel
import app.base.EventProvider
import app.binding.adapters.DateTimeFormatter2
import com.bradefen.R
import com.bradefen.domain.usecase.fieldExchange.FieldExchange
import events.NavigationEvent
import java.time.Instant
import resources.ResourceProvider

/**
 * The capacities and date of a field exchange, with the registration (while unregistered) and the
 * service contact.
 */
class FieldExchangeInfoItem(
    private val resProvider: ResourceProvider,
    private val fieldExchange: FieldExchange,
    dateTimeFormatter: DateTimeFormatter2,
    private val eventProvider: EventProvider
) : BaseBindingViewModel(R.layout.item_field_exchange_info) {

    /**
     * The string takes the current capacity first and then the new one.
     */
    val capacities: String = resProvider.getString(
        R.string.field_exchange_details_capacities, fieldExchange.currentCapacity, fieldExchange.newCapacity
    )

    /**
     * Parsed with Instant.parse, so the value must be an ISO-8601 instant. A null or unparsable
     * value gives an empty string instead of an exception.
     */
    val exchangeDate: String = fieldExchange.exchangeDatetime
        ?.let { runCatching { dateTimeFormatter.formatInstantDate(Instant.parse(it)) }.getOrNull() }
        .orEmpty()

    val registerVisible: Boolean = !fieldExchange.isRegistered

    fun onRegisterClicked() {
        // The registration gets the system id and the terms and conditions link, read from
        // resources at click time.
        eventProvider.postEvent(
            FieldExchangeDetailsViewModel.OpenRegistration(
                fieldExchange.systemId,
                resProvider.getString(R.string.field_exchange_terms_and_conditions_link)
            )
        )
    }

    fun onServiceContactClicked() {
        eventProvider.postEvent(OpenServiceContact)
    }

    object OpenServiceContact : NavigationEvent()
}
