/*
 * Supplies the action-only navigation directions that lead from the dynamic tariffs screen to its
 * settings.
 */
package com.bradefen.ui.dynamictariff

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bradefen.R

class DynamicTariffsNavigation {
    companion object {
        fun getNavigationAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_dynamic_tariffs_settings)
        }
    }
}
