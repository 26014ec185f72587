package com.bradefen.ui.fieldExchange.selection

import app.base.BaseBindingViewModel
import com.bradefen.R
import com.bradefen.domain.usecase.fieldExchange.FieldExchange

/**
 * One system offered for a field exchange; a click opens its details.
 */
class FieldExchangeItem(
    val fieldExchange: FieldExchange,
    private val onClick: (String) -> Unit
) : BaseBindingViewModel(R.layout.item_field_exchange) {

    val systemId: String get() = fieldExchange.systemId

    fun onItemClicked() = onClick(fieldExchange.systemId)
}
