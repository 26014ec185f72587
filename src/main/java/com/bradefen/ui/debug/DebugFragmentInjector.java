package com.bradefen.ui.debug;

/**
 * Hilt_DebugFragment casts its generatedComponent() result to this type before injecting.
 */
public interface DebugFragmentInjector {
    void inject(DebugFragment fragment);
}
