/*
 * Holds one switch, isEnabled, which returns true in every case.
 */
package com.bradefen.ui.monitor.tutorials;

public final class TutorialsFlags {

    public static boolean isEnabled() {
        return true;
    }
}
