/*
 * Supplies the one navigation action from the set-electricity-price dialog; the private
 * constructor leaves the companion as the only entry point.
 */
package com.bradefen.ui.electricityTariffSettings.setElectricityPrice

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bradefen.R

class SetElectricityPriceDialogFragmentDirections private constructor() {
    companion object {
        fun getSetElectricityPriceAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_set_electricity_price)
        }
    }
}
