/*
 * Reports whether the drawer menu feature is on; isEnabled() always returns true.
 */
package com.bradefen.ui.navigation.drawer;

public final class DrawerMenuFeatureFlag {

    public static boolean isEnabled() {
        return true;
    }
}
