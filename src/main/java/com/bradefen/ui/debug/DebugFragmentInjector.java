package com.bradefen.ui.debug;

/**
 * Hilt_DebugFragment casts its d() result to this type before injecting.
 */
public interface DebugFragmentInjector {
    void inject(DebugFragment fragment);
}
