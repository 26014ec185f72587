package com.bradefen.ui.photopicker;

/**
 * The component that injects {@link PhotoSelectionDialogFragment}; inject() casts the generated component to it.
 */
public interface PhotoSelectionDialogFragment_GeneratedInjector {
    void inject(PhotoSelectionDialogFragment fragment);
}
