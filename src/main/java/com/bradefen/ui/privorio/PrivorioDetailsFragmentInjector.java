/*
 * Declares the single method that injects a PrivorioDetailsFragment.
 */
package com.bradefen.ui.privorio;

public interface PrivorioDetailsFragmentInjector {
    void injectPrivorioDetailsFragment(PrivorioDetailsFragment privorioDetailsFragment);
}
