/*
 * Reads the title and description of the success screen back out of its arguments bundle, and
 * fails at once when either is absent.
 */
package com.bradefen.ui.login.passwordReset

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the success screen of the password flows: its title and description.
 */
data class PasswordResetSuccessFragmentArgs(val title: String, val description: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordResetSuccessFragmentArgs {
            // Set before any read, so the bundle unpacks with this class's loader.
            bundle.classLoader = PasswordResetSuccessFragmentArgs::class.java.classLoader
            // requireNotNull throws IllegalArgumentException with this message; the title is
            // checked first, so a bundle missing both reports only the title.
            val title = requireNotNull(bundle.getString("title")) { "Required argument \"title\" is missing" }
            val description = requireNotNull(bundle.getString("description")) { "Required argument \"description\" is missing" }
            return PasswordResetSuccessFragmentArgs(title, description)
        }
    }
}
