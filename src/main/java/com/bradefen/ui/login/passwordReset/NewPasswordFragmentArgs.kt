package com.bradefen.ui.login.passwordReset

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the new-password screen: the token of the password reset link.
 */
data class NewPasswordFragmentArgs(val token: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewPasswordFragmentArgs {
            bundle.classLoader = NewPasswordFragmentArgs::class.java.classLoader
            val token = requireNotNull(bundle.getString("token")) { "Required argument \"token\" is missing" }
            return NewPasswordFragmentArgs(token)
        }
    }
}
