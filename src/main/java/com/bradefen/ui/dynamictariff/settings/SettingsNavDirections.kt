/*
 * Builds the navigation action from the price settings screen to the set-price dialog. The outer
 * class cannot be instantiated, so the companion factory is the only way to get the action. Its
 * arguments getter packs canNavigateBack into a new Bundle on each read.
 */
package com.bradefen.ui.dynamictariff.settings

import android.os.Bundle
import com.bradefen.R
import androidx.navigation.NavDirections

class SettingsNavDirections private constructor() {

    private data class SetPriceDialogAction(
        private val canNavigateBack: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_electricityPriceSettingsFragment_to_setElectricityPriceDialogFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("canNavigateBack", this@SetPriceDialogAction.canNavigateBack)
            }

        override fun toString(): String =
            "ActionElectricityPriceSettingsFragmentToSetElectricityPriceDialogFragment(canNavigateBack=" +
                canNavigateBack + ")"
    }

    companion object {
        fun createSetPriceDialogAction(
            canNavigateBack: Int
        ): NavDirections = SetPriceDialogAction(
            canNavigateBack
        )
    }
}
