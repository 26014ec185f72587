/*
 * Static switch whose isEnabled always reports true, with no condition.
 */
package com.bradefen.ui.voiceAssistant.google;

public final class GoogleConnectedFlags {

    public static boolean isEnabled() {
        return true;
    }
}
