/*
 * Feature switch whose isEnabled returns true with no condition.
 */
package com.bradefen.ui.login.passwordReset;

public final class NewPasswordFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
