/*
 * Provides one static isEnabled query that always answers true.
 */
package com.bradefen.ui.dorveRel;

public final class DorveRelFlags {

    public static boolean isEnabled() {
        return true;
    }
}
