package com.bradefen.ui.fieldExchange.details

import com.bradefen.R

/**
 * The bottom tab a field exchange belongs to: every exchange type is reached from the menu tab,
 * where the field exchange list lies.
 */
object FieldExchangeTabMapper {
    fun toTab(type: String): Int = R.id.menuFragment
}
