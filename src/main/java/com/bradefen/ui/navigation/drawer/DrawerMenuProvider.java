package com.bradefen.ui.navigation.drawer;

import app.login.LoginManager;
import dagger.internal.Preconditions;

public final class DrawerMenuProvider {

    /** Creates the drawer menu config for the given login manager; the result must not be null. */
    public static DrawerMenuConfig provideDrawerMenu(DrawerMenuConfigFactory config, LoginManager loginManager) {
        // The factory is called anew on every call; nothing is cached here.
        return Preconditions.checkNotNullFromProvides(config.createConfig(loginManager));
    }
}
