/*
 * The component implements this to fill a PasswordResetFragment's injected fields.
 */
package com.bradefen.ui.login.passwordReset;

public interface PasswordResetFragmentInjector {
    void injectPasswordResetFragment(PasswordResetFragment passwordResetFragment);
}
