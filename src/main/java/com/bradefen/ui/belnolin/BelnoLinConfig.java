package com.bradefen.ui.belnolin;

/**
 * isEnabled returns a constant, and no runtime input changes its result.
 */
public final class BelnoLinConfig {

    /**
     * Always returns {@code true}.
     */
    public static boolean isEnabled() {
        return true;
    }
}
