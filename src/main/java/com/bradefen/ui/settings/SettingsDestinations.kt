/*
 * Supplies the two navigation actions the settings fragment fires; each getter builds a new
 * argument-free direction on every read.
 */
package com.bradefen.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bradefen.R

class SettingsDestinations {
    companion object {
        val primaryAction: NavDirections get() = ActionOnlyNavDirections(R.id.onOpenSavingsFormulasEvent)
        val secondaryAction: NavDirections get() = ActionOnlyNavDirections(R.id.onSavingsFormulasPostTriggerEvent)
    }
}
