/*
 * Holds one switch, isEnabled, which returns true in every case.
 */
package com.bradefen.ui.monitor.moreOptions;

public final class MoreOptionsFlags {

    public static boolean isEnabled() {
        return true;
    }
}
