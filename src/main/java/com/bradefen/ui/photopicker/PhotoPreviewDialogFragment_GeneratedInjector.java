package com.bradefen.ui.photopicker;

/**
 * The component that injects {@link PhotoPreviewDialogFragment}; inject() casts the generated component to it.
 */
public interface PhotoPreviewDialogFragment_GeneratedInjector {
    void inject(PhotoPreviewDialogFragment fragment);
}
