/*
 * Supplies action-only navigation directions for the Google connected popup, built anew on each
 * call.
 */
package com.bradefen.ui.voiceAssistant.google

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bradefen.R

class GoogleConnectedIcons {
    companion object {
        fun getIcon(): NavDirections = ActionOnlyNavDirections(R.id.action_google_connected_popup)
    }
}
