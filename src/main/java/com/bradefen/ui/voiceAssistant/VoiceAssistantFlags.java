/*
 * Static switch whose isEnabled always returns true, with no condition.
 */
package com.bradefen.ui.voiceAssistant;

public final class VoiceAssistantFlags {

    public static boolean isEnabled() {
        return true;
    }
}
