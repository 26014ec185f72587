/*
 * Static switch; isEnabled returns true unconditionally, whatever the caller's state.
 */
package com.bradefen.ui.voiceAssistant.alexa;

public final class AlexaConnectedFlags {

    public static boolean isEnabled() {
        return true;
    }
}
