/*
 * Injection hook; Hilt_GoogleConnectionFlowFragment casts its generated component to it for
 * injection.
 */
package com.bradefen.ui.voiceAssistant.google;

public interface GoogleConnectionFlowFragmentInjector {
    void injectGoogleConnectionFlowFragment(GoogleConnectionFlowFragment fragment);
}
