/*
 * Reports the build flag as on: isEnabled always returns true.
 */
package com.bradefen.ui.privorio;

public final class PrivorioBuildFlags {
    public static boolean isEnabled() {
        return true;
    }
}
