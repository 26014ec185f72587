package com.bradefen.ui.main;

public final class MainActivityFeatures {
    /**
     * Always returns true, so callers gating on it never take the disabled path.
     */
    public static boolean isEnabled() {
        return true;
    }
}
