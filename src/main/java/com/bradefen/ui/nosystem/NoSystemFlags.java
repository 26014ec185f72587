/*
 * Holds one static check, isEnabled, which unconditionally returns true.
 */
package com.bradefen.ui.nosystem;

public final class NoSystemFlags {

    public static boolean isEnabled() {
        return true;
    }
}
