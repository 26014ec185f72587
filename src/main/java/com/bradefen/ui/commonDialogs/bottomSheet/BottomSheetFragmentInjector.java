package com.bradefen.ui.commonDialogs.bottomSheet;

/**
 * The object returned by d() is cast to this before injection.
 */
public interface BottomSheetFragmentInjector {
    void inject(BottomSheetDialogFragment fragment);
}
