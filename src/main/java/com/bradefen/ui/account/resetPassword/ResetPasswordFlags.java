/*
 * Feature switch whose isEnabled check always returns true.
 */
package com.bradefen.ui.account.resetPassword;

public final class ResetPasswordFlags {

    public static boolean isEnabled() {
        return true;
    }

}
