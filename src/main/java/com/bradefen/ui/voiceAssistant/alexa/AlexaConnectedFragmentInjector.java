/*
 * Injection hook that Hilt_AlexaConnectedFragment casts its generated component to before
 * injecting.
 */
package com.bradefen.ui.voiceAssistant.alexa;

public interface AlexaConnectedFragmentInjector {
    void injectAlexaConnectedFragment(AlexaConnectedFragment fragment);
}
