/*
 * Builds the title and status texts of a field exchange's registration card once, at construction.
 */
package com.bradefen.ui.fieldExchange.details

import app.base.BaseBindingViewModel
import app.base.EventProvider
import com.bradefen.R
import resources.ResourceProvider

/**
 * The registration state of a field exchange of the given type.
 */
class FieldExchangeStatusItem(
    resProvider: ResourceProvider,
    type: String,
    isRegistered: Boolean,
    eventProvider: EventProvider
) : BaseBindingViewModel(R.layout.item_field_exchange_status) {

    val title: String = resProvider.getString(R.string.field_exchange_details_type, type)

    /**
     * Picks the registered or the not-registered text; neither text changes after construction.
     */
    val status: String = resProvider.getString(
        if (isRegistered) R.string.field_exchange_details_registered else R.string.field_exchange_details_not_registered
    )
}
