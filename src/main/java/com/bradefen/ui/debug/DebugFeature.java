/*
 * Reports its feature as on: isEnabled returns true with no condition.
 */
package com.bradefen.ui.debug;

public final class DebugFeature {
    public static boolean isEnabled() {
        return true;
    }
}
