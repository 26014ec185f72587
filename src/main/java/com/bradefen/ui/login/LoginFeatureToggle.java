package com.bradefen.ui.login;

/**
 * isEnabled returns a constant, and no runtime input changes its result.
 */
public final class LoginFeatureToggle {

    /**
     * Always returns {@code true}.
     */
    public static boolean isEnabled() {
        return true;
    }
}
