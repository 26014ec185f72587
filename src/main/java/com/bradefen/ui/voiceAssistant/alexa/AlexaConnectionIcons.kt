/*
 * Supplies action-only navigation directions for the Alexa connection popup, built anew on each
 * call.
 */
package com.bradefen.ui.voiceAssistant.alexa

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bradefen.R

class AlexaConnectionIcons {
    companion object {
        fun getIcon(): NavDirections = ActionOnlyNavDirections(R.id.action_alexa_connection_popup)
    }
}
