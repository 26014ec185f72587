package com.bradefen.ui.voiceAssistant

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Each factory returns a new ActionOnlyNavDirections for a fixed id, which the selection fragment passes to navigate.
 */
class VoiceAssistantIcons {
    companion object {
        fun alexaIcon(): NavDirections {
            return ActionOnlyNavDirections(2131361937)
        }

        fun helpIcon(): NavDirections {
            return ActionOnlyNavDirections(2131361938)
        }

        fun googleHomeIcon(): NavDirections {
            return ActionOnlyNavDirections(2131361939)
        }

        fun deviceIcon(): NavDirections {
            return ActionOnlyNavDirections(2131361940)
        }
    }
}
