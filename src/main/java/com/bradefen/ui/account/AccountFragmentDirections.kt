/*
 * Builds the two navigation actions the account screen can take, each packing its single argument
 * into a Bundle under a fixed key. The action classes are private, so callers get only
 * NavDirections from the companion factories.
 */
package com.bradefen.ui.account

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bradefen.R

class AccountFragmentDirections private constructor() {
  companion object {
    fun actionToResetPassword(emailAddress: String): NavDirections =
        ActionAccountFragmentToResetPasswordDialogFragment(emailAddress)

    fun actionToEditContact(isInPhoneNumberEditMode: Boolean): NavDirections =
        ActionAccountFragmentToEditPhoneNumberOrEmailDialogFragment(isInPhoneNumberEditMode)
  }

  private data class ActionAccountFragmentToResetPasswordDialogFragment(
    private val emailAddress: String
  ) : NavDirections {
    override val actionId: Int = R.id.actionToResetPassword

    /**
     * A new Bundle is built on every read, and the key emailAddress must match what the
     * destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("emailAddress", this.emailAddress)
        return result
      }
  }

  private data class ActionAccountFragmentToEditPhoneNumberOrEmailDialogFragment(
    private val isInPhoneNumberEditMode: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.actionToEditContact

    /**
     * Rebuilt on each access, and the destination must read the flag under the same
     * isInPhoneNumberEditMode key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isInPhoneNumberEditMode", this.isInPhoneNumberEditMode)
        return result
      }
  }
}
