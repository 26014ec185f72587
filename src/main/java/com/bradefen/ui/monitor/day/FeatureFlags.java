/*
 * Reports one feature check; isEnabled returns true in every case.
 */
package com.bradefen.ui.monitor.day;

public final class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
