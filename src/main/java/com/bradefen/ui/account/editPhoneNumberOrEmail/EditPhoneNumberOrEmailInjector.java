/*
 * Declares the inject call that Hilt_EditPhoneNumberOrEmailDialogFragment makes through its
 * component.
 */
package com.bradefen.ui.account.editPhoneNumberOrEmail;

public interface EditPhoneNumberOrEmailInjector {
    void inject(EditPhoneNumberOrEmailDialogFragment frag);
}
