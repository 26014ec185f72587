package com.bradefen.ui.electricityTariffSettings.providerSelection

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ElectricityProviderSelectionDirections {
    /**
     * canNavigateBack defaults to -1 and is passed to the destination as an Int argument.
     */
    private class ActionElectricityProviderSelectionBottomSheetToSetElectricityPriceDialogFragment(private val canNavigateBack: Int = -1) : NavDirections {
        override val actionId: Int = 2131361895

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The key must match the argument name the destination reads.
                bundle.putInt("canNavigateBack", this.canNavigateBack)
                return bundle
            }

        /**
         * actionId is fixed, so equality and hash depend only on canNavigateBack.
         */
        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is ActionElectricityProviderSelectionBottomSheetToSetElectricityPriceDialogFragment -> false
                else -> canNavigateBack == other.canNavigateBack
            }

        override fun hashCode(): Int = canNavigateBack

        override fun toString(): String = "ActionElectricityProviderSelectionBottomSheetToSetElectricityPriceDialogFragment(canNavigateBack=$canNavigateBack)"
    }

    companion object ActionFactory {
        fun actionToPriceDialog(canNavigateBack: Int = -1): NavDirections = ActionElectricityProviderSelectionBottomSheetToSetElectricityPriceDialogFragment(canNavigateBack)

        /**
         * The next-step action carries no arguments.
         */
        fun actionToNextStep(): NavDirections = ActionOnlyNavDirections(2131361896)
    }
}
