package com.bradefen.ui.voiceAssistant

import N1.a_2
import N1.t_2

/**
 * Each factory returns a new a_2 for a fixed id, which the selection fragment passes to navigate.
 */
class VoiceAssistantIcons {
    companion object {
        fun alexaIcon(): t_2 {
            return a_2(2131361937)
        }

        fun helpIcon(): t_2 {
            return a_2(2131361938)
        }

        fun googleHomeIcon(): t_2 {
            return a_2(2131361939)
        }

        fun deviceIcon(): t_2 {
            return a_2(2131361940)
        }
    }
}
