/*
 * Injection hook; injectIfNeeded casts the generated component to it to inject
 * VoiceAssistantSelectionFragment.
 */
package com.bradefen.ui.voiceAssistant;

public interface VoiceAssistantSelectionFragmentInjector {
    void injectVoiceAssistantSelectionFragment(VoiceAssistantSelectionFragment fragment);
}
