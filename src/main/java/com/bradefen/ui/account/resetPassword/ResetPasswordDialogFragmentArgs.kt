/*
 * Carries the single required emailAddress navigation argument and rebuilds it from a Bundle. A
 * bundle that lacks the key, or maps it to null, is rejected with an IllegalArgumentException.
 */
package com.bradefen.ui.account.resetPassword

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResetPasswordDialogFragmentArgs(
    val emailAddress: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordDialogFragmentArgs {
            bundle.classLoader = ResetPasswordDialogFragmentArgs::class.java.classLoader
            val __emailAddress : String?
            if (bundle.containsKey("emailAddress")) {
                __emailAddress = bundle.getString("emailAddress")
                if (__emailAddress == null) {
                    throw IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"emailAddress\" is missing and does not have an android:defaultValue")
            }
            return ResetPasswordDialogFragmentArgs(__emailAddress)
        }
    }


}
