package com.bradefen.ui.imprint;

/**
 * isEnabled returns a constant, and no runtime input changes its result.
 */
public final class ImprintConfig {

    /**
     * Always returns {@code true}.
     */
    public static boolean isEnabled() {
        return true;
    }
}
