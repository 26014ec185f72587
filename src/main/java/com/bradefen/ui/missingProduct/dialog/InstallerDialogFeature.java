/*
 * Feature switch whose isEnabled check returns true unconditionally.
 */
package com.bradefen.ui.missingProduct.dialog;

public final class InstallerDialogFeature {

    public static boolean isEnabled() {
        return true;
    }
}
