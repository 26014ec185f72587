package com.bradefen.ui.dataprivacy;

/**
 * Hilt_DataPrivacyFragment casts its generatedComponent() result to this type before injecting.
 */
public interface DataPrivacyFragmentInjector {
    void inject(DataPrivacyFragment fragment);
}
