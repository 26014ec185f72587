package com.bradefen.ui.dynamictariff

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class DynamicTariffsNavigation {
    companion object {
        /**
         * Action-only directions pass no arguments, only the fixed action id.
         */
        fun getNavigationAction(): NavDirections {
            return ActionOnlyNavDirections(2131361893)
        }
    }
}
