/*
 * Declares one method that receives a LoginActivity for injection.
 */
package com.bradefen.ui.login;

public interface LoginActivityInjector {
    void inject(LoginActivity activity);
}
