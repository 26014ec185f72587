/*
 * Builds the action from the tariff settings screen to the feed-in tariff dialog, with no
 * arguments attached.
 */
package com.bradefen.ui.electricityTariffSettings.tariffTypeSelection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bradefen.R

class TariffTypeSelectionNavigation {

    companion object {
        fun getNavigation(): NavDirections = ActionOnlyNavDirections(
            R.id.action_electricityTariffSettingsFragment_to_setFeedInTariffDialogFragment
        )
    }
}
