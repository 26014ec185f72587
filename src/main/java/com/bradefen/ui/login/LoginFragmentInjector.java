/*
 * Declares one method that receives a LoginFragment for injection.
 */
package com.bradefen.ui.login;

public interface LoginFragmentInjector {
    void inject(LoginFragment fragment);
}
