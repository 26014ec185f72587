/*
 * Holds the bindable state of one password input row: its hint, entered text, error message and a
 * boolean flag, each exposed through a getter for the item layout. Every change to the text runs
 * the supplied callback, so the owner can re-check all rows together.
 */
package com.bradefen.ui.account.resetPassword

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import com.bradefen.R

class PasswordField(
    private val hint: String,
    private val validatePasswordsCallback: () -> Unit
) : BaseBindingViewModel(R.layout.fragment_account_password_input_list_item) {
    fun getErrorMessage(): ObservableField<String> = errorMessage

    fun getHint(): String = hint

    fun getErrorState(): ObservableBoolean = errorState

    fun getPasswordText(): ObservableField<String> = passwordText

    fun getValidatePasswordsCallback(): () -> Unit = validatePasswordsCallback

    private val errorState = ObservableBoolean(false)
    private val errorMessage = ObservableField("")
    /**
     * Every change to the text, whether typed or set from code, runs the owner's callback. Setting
     * the same value again is not a change, so it does not run the callback.
     */
    private val passwordText =
        ObservableField("").also { field ->
            field.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val value = field.get()
                    this@PasswordField.validatePasswordsCallback()
                }
            })
        }
}
