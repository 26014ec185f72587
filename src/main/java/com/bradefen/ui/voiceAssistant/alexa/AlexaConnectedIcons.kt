/*
 * Supplies action-only navigation directions for the Alexa connected popup, built anew on each
 * call.
 */
package com.bradefen.ui.voiceAssistant.alexa

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bradefen.R

class AlexaConnectedIcons {
    companion object {
        fun getIcon(): NavDirections = ActionOnlyNavDirections(R.id.action_alexa_connected_popup)
    }
}
