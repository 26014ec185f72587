package com.bradefen.ui.account.resetPassword;

/**
 * The object returned by generatedComponent() is cast to this before injection.
 */
public interface ResetPasswordFragmentInjector {
    void inject(ResetPasswordDialogFragment fragment);
}
