package com.bradefen.ui.voiceAssistant

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bradefen.R

/**
 * Each factory returns a new ActionOnlyNavDirections for a fixed id, which the selection fragment passes to navigate.
 */
class VoiceAssistantIcons {
    companion object {
        fun alexaIcon(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_alexa_connected)
        }

        fun helpIcon(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_alexa)
        }

        fun googleHomeIcon(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_google_home_connected)
        }

        fun deviceIcon(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_google_home)
        }
    }
}
