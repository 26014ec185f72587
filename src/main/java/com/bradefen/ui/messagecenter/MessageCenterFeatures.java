/*
 * Feature switch whose isEnabled returns true with no condition.
 */
package com.bradefen.ui.messagecenter;

public final class MessageCenterFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
