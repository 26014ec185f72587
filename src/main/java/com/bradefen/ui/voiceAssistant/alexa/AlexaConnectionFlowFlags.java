/*
 * Static switch whose isEnabled check always answers true, with no condition.
 */
package com.bradefen.ui.voiceAssistant.alexa;

public final class AlexaConnectionFlowFlags {

    public static boolean isEnabled() {
        return true;
    }
}
