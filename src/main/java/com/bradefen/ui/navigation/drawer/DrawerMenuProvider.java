package com.bradefen.ui.navigation.drawer;

import app.login.LoginManager;

public final class DrawerMenuProvider implements db.d_2 {

    /** Creates the drawer menu config for the given login manager; the result must not be null. */
    public static DrawerMenuConfig provideDrawerMenu(DrawerMenuConfigFactory config, LoginManager loginManager) {
        // The factory is called anew on every call; nothing is cached here.
        return db.c_2.d(config.createConfig(loginManager));
    }
}
