/*
 * Builds the direction that opens the details of one system from the field exchange selection,
 * carrying that system's id.
 */
package com.bradefen.ui.fieldExchange.selection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bradefen.R

class FieldExchangeSelectionFragmentDirections private constructor() {
    private data class OpenFieldExchangeDetails(val systemId: String) : NavDirections {
        override val actionId: Int = R.id.action_to_field_exchange_details

        /**
         * Each read builds a new bundle with the id under "systemId"; the id is passed on as
         * given, even when empty.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putString("systemId", systemId) }
    }

    companion object {
        fun openFieldExchangeDetails(systemId: String): NavDirections = OpenFieldExchangeDetails(systemId)
    }
}
