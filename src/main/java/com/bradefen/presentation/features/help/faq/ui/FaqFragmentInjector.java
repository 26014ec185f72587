/*
 * Declares the inject call that Hilt_FaqFragment makes on its component.
 */
package com.bradefen.presentation.features.help.faq.ui;

public interface FaqFragmentInjector {
    void inject(FaqFragment frag);
}
