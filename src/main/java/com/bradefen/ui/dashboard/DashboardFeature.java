/*
 * Reports its feature as on: isEnabled returns true with no condition.
 */
package com.bradefen.ui.dashboard;

public final class DashboardFeature {
    public static boolean isEnabled() {
        return true;
    }
}
