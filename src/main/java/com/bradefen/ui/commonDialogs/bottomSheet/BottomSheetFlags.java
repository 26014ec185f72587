/*
 * Feature switch whose isEnabled check always returns true.
 */
package com.bradefen.ui.commonDialogs.bottomSheet;

public final class BottomSheetFlags {

    public static boolean isEnabled() {
        return true;
    }

}
