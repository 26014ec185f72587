/*
 * Provides a navigation action from the success screen to the login screen, built from its action
 * id alone and carrying no arguments.
 */
package com.bradefen.ui.login.passwordReset

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bradefen.R

class PasswordResetSuccessFragmentDirections private constructor() {
    companion object {
        fun actionToSuccess() : NavDirections = ActionOnlyNavDirections(R.id.action_PasswordResetSuccessFragment_to_LoginFragment)
    }
}
