/*
 * Stores a supplied LoginManager in a LoginActivity's authHandler field.
 */
package com.bradefen.ui.login;

import app.login.LoginManager;

public final class LoginActivityDependencies {

    public static void injectActivityDependency(LoginActivity activity, LoginManager loginManager) {
        activity.authHandler = loginManager;
    }
}
