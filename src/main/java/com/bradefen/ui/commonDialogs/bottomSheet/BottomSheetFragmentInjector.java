package com.bradefen.ui.commonDialogs.bottomSheet;

/**
 * The object returned by generatedComponent() is cast to this before injection.
 */
public interface BottomSheetFragmentInjector {
    void inject(BottomSheetDialogFragment fragment);
}
