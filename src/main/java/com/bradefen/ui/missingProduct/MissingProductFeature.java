/*
 * Feature switch whose isEnabled check returns true unconditionally.
 */
package com.bradefen.ui.missingProduct;

public final class MissingProductFeature {

    public static boolean isEnabled() {
        return true;
    }
}
