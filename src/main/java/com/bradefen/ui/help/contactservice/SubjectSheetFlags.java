/*
 * isEnabled returns true on every call; nothing else decides it.
 */
package com.bradefen.ui.help.contactservice;

public final class SubjectSheetFlags {
    public static boolean isEnabled() {
        return true;
    }
}
