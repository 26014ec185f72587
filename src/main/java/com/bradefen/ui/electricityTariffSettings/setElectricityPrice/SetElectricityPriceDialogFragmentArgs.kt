/*
 * Navigation arguments for the set-electricity-price dialog, holding one Int, canNavigateBack,
 * which fromBundle reads from a Bundle.
 */
package com.bradefen.ui.electricityTariffSettings.setElectricityPrice

import android.os.Bundle
import androidx.navigation.NavArgs

data class SetElectricityPriceDialogFragmentArgs(
    val canNavigateBack: Int = -1
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetElectricityPriceDialogFragmentArgs {
            bundle.classLoader = SetElectricityPriceDialogFragmentArgs::class.java.classLoader
            // An absent key falls back to -1, matching the constructor default, so both ways of
            // creating the args agree.
            val canNavigateBack = if (bundle.containsKey("canNavigateBack")) {
                bundle.getInt("canNavigateBack")
            } else {
                -1
            }
            return SetElectricityPriceDialogFragmentArgs(canNavigateBack)
        }
    }
}
