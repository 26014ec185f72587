/*
 * Builds the navigation action that goes from the reset-request screen to the success screen and
 * carries a title and a description. The companion factory returns a private NavDirections
 * implementation. That implementation packs both strings into a Bundle under the keys title and
 * description, so the two screens share one success destination.
 */
package com.bradefen.ui.login.passwordReset

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bradefen.R

class PasswordResetFragmentDirections private constructor() {
    private class ActionToSuccessFromPasswordReset(
        private val title: String,
        private val description: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_ActionPasswordResetFragment_to_PasswordResetSuccessFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is created on every read, so changes made to one returned Bundle
                // never reach another.
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("description", this.description)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionToSuccessFromPasswordReset) return false
            var equals = true
            equals = equals && title == other.title
            equals = equals && description == other.description
            return equals
        }

        /**
         * Equality and hashing cover both strings. For example, two actions built with the same
         * title and description are equal and hash alike.
         */
        override fun hashCode(): Int = 31 * title.hashCode() + description.hashCode()

        override fun toString(): String = "ActionPasswordResetFragmentToPasswordResetSuccesFragment(title=$title, description=$description)"
    }

    companion object {
        fun actionToSuccess(title: String, description: String) : NavDirections =
            ActionToSuccessFromPasswordReset(title, description)
    }
}
