package com.bradefen.ui.privorio.items.selection;

/**
 * The component implements this, and the dialog calls it once from inject().
 */
public interface PrivorioSelectorDialogFragmentInjector {
    void injectPrivorioSelectorDialogFragment(PrivorioSelectorDialogFragment privorioSelectorDialogFragment);
}
