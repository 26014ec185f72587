/*
 * Holds a switch whose isEnabled check returns true on every call.
 */
package com.bradefen.ui.account.editPhoneNumberOrEmail;

public final class EditPhoneNumberFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
