/*
 * Builds the NavDirections for the two exits from provider selection. The price-dialog action
 * carries one Int argument, canNavigateBack, which defaults to -1. Its equality and hash depend
 * only on that value. The next-step action carries no arguments.
 */
package com.bradefen.ui.electricityTariffSettings.providerSelection

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bradefen.R

class ElectricityProviderSelectionDirections {
    private class ActionElectricityProviderSelectionBottomSheetToSetElectricityPriceDialogFragment(private val canNavigateBack: Int = -1) : NavDirections {
        override val actionId: Int = R.id.action_provider_selection_to_price_dialog

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Each read builds a fresh Bundle holding only canNavigateBack, so the default -1
                // is passed even when the caller gives no value.
                bundle.putInt("canNavigateBack", this.canNavigateBack)
                return bundle
            }

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ActionElectricityProviderSelectionBottomSheetToSetElectricityPriceDialogFragment -> false
                else -> canNavigateBack == other.canNavigateBack
            }

        /**
         * The hash is the Int itself, which matches equals. For example, actionToPriceDialog() and
         * actionToPriceDialog(-1) are equal, and both hash to -1.
         */
        override fun hashCode(): Int = canNavigateBack

        override fun toString(): String = "ActionElectricityProviderSelectionBottomSheetToSetElectricityPriceDialogFragment(canNavigateBack=$canNavigateBack)"
    }

    companion object ActionFactory {
        fun actionToPriceDialog(canNavigateBack: Int = -1): NavDirections = ActionElectricityProviderSelectionBottomSheetToSetElectricityPriceDialogFragment(canNavigateBack)

        fun actionToNextStep(): NavDirections = ActionOnlyNavDirections(R.id.action_provider_selection_to_next_step)
    }
}
