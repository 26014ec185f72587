/*
 * Declares the inject call that Hilt_AccountFragment makes through its component.
 */
package com.bradefen.ui.account;

public interface AccountFragmentInjector {
    void inject(AccountFragment frag);
}
