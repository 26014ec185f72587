/*
 * Static switch; isEnabled returns true unconditionally, whatever the caller's state.
 */
package com.bradefen.ui.voiceAssistant.google;

public final class GoogleConnectionFlowFlags {

    public static boolean isEnabled() {
        return true;
    }
}
