/*
 * Builds navigation directions from the login screen: an action without arguments to registration,
 * and an action to the new-password screen that carries a token.
 */
package com.bradefen.ui.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bradefen.R

class LoginFragmentDirections {
  companion object {
    fun actionToRegisterFragment(): NavDirections = ActionOnlyNavDirections(R.id.actionToRegisterFragment)

    fun actionToNewPasswordFragment(token: String): NavDirections = ActionLoginFragmentToNewPasswordFragment(token)
  }

  private data class ActionLoginFragmentToNewPasswordFragment(
    private val token: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginFragment_to_newPasswordFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each access, and the destination reads the token under the
        // "token" key.
        val result = Bundle()
        result.putString("token", this.token)
        return result
      }
  }
}
