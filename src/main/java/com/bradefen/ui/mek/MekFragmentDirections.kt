/*
 * Gives the two argument-free navigation actions from the MEK screen, to the connect screen and to
 * the email-not-verified screen.
 */
package com.bradefen.ui.mek

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bradefen.R

class MekFragmentDirections private constructor() {
    companion object {
        fun actionMekFragmentToConnectFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mekFragment_to_connectFragment)

        fun actionMekFragmentToEmailNotVerifiedFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mekFragment_to_emailNotVerifiedFragment)
    }
}
