/*
 * Reports the feature flag as on: isEnabled always returns true.
 */
package com.bradefen.ui.privorio;

public final class PrivorioFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
