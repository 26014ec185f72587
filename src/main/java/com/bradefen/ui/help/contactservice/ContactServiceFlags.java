/*
 * Always reports enabled: isEnabled returns a hard-coded true.
 */
package com.bradefen.ui.help.contactservice;

public final class ContactServiceFlags {
    public static boolean isEnabled() {
        return true;
    }
}
