/*
 * Builds the two navigation actions the field exchange dialog can take: an overview action without
 * arguments and a details action carrying the system id.
 */
package com.bradefen.ui.fieldExchange.popup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bradefen.R

class FieldExchangeDialogFragmentDirections private constructor() {
    private data class ActionToFieldExchangeDetails(val systemId: String) : NavDirections {
        override val actionId: Int = R.id.action_to_field_exchange_details

        /**
         * The system id goes under "systemId", the key that FieldExchangeDetailsArgs reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putString("systemId", systemId) }
    }

    companion object {
        fun actionToFieldExchangeOverview(): NavDirections = ActionOnlyNavDirections(R.id.action_to_registerSystem)

        fun actionToFieldExchangeDetails(systemId: String): NavDirections = ActionToFieldExchangeDetails(systemId)
    }
}
