/*
 * Builds the navigation action that goes from the new-password screen to the reset success screen
 * and carries a title and a description. Callers get it through the companion factory, which
 * returns a private NavDirections implementation. That implementation packs both strings into a
 * Bundle under the keys title and description.
 */
package com.bradefen.ui.login.passwordReset

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bradefen.R

class ActionNewPasswordFragmentDirections private constructor() {
    private class ActionToSuccessFromNewPassword(
        private val title: String,
        private val description: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_ActionNewPasswordFragment_to_PasswordResetSuccesFragment

        /**
         * A fresh Bundle is built on each read, so no caller can change what another caller
         * received.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("description", this.description)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionToSuccessFromNewPassword) return false
            var equals = true
            equals = equals && title == other.title
            equals = equals && description == other.description
            return equals
        }

        /**
         * Equality and hashing both use the two strings, so two actions with the same title and
         * description compare equal and produce the same hash.
         */
        override fun hashCode(): Int = 31 * title.hashCode() + description.hashCode()

        override fun toString(): String = "ActionNewPasswordFragmentToPasswordResetSuccesFragment(title=$title, description=$description)"
    }

    companion object {
        fun actionToSuccess(title: String, description: String) : NavDirections =
                ActionToSuccessFromNewPassword(title, description)
    }
}
