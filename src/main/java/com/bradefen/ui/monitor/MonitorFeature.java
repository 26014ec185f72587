/*
 * Feature switch whose isEnabled check returns true unconditionally.
 */
package com.bradefen.ui.monitor;

public final class MonitorFeature {

    public static boolean isEnabled() {
        return true;
    }
}
