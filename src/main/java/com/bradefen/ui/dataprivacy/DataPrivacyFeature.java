/*
 * Reports its feature as on: isEnabled returns true with no condition.
 */
package com.bradefen.ui.dataprivacy;

public final class DataPrivacyFeature {
    public static boolean isEnabled() {
        return true;
    }
}
