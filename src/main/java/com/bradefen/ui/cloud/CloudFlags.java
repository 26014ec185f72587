/*
 * Feature switch whose isEnabled check always returns true.
 */
package com.bradefen.ui.cloud;

public final class CloudFlags {

    public static boolean isEnabled() {
        return true;
    }

}
