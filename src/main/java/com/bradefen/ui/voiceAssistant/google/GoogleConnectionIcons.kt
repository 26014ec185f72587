/*
 * Supplies action-only navigation directions for the Google connection popup, built anew on each
 * call.
 */
package com.bradefen.ui.voiceAssistant.google

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bradefen.R

class GoogleConnectionIcons {
    companion object {
        fun getIcon(): NavDirections = ActionOnlyNavDirections(R.id.action_google_connection_popup)
    }
}
