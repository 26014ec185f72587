/*
 * Exposes a static isEnabled test that returns true without conditions.
 */
package com.bradefen.ui.openapi;

public final class OpenApiFlags {

    public static boolean isEnabled() {
        return true;
    }
}
