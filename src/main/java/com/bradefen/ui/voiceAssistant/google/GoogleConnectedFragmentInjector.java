/*
 * Injection hook that Hilt_GoogleConnectedFragment casts its generated component to before
 * injecting.
 */
package com.bradefen.ui.voiceAssistant.google;

public interface GoogleConnectedFragmentInjector {
    void injectGoogleConnectedFragment(GoogleConnectedFragment fragment);
}
