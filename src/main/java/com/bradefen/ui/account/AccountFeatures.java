/*
 * Holds a switch whose isEnabled check returns true on every call.
 */
package com.bradefen.ui.account;

public final class AccountFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
