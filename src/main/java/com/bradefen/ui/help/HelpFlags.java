/*
 * isEnabled is a constant true, with no configuration behind it.
 */
package com.bradefen.ui.help;

public final class HelpFlags {
    public static boolean isEnabled() {
        return true;
    }
}
