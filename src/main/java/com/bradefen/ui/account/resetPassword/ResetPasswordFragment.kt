/*
 * Shows the reset-password screen bound to a ResetPasswordViewModel taken from
 * ViewModelPool.ACTIVITY_POOL. It prefills the email from optional navigation arguments and
 * records a screen view.
 */
package com.bradefen.ui.account.resetPassword

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseFragment
import com.bradefen.BR
import unnamed.FragmentAccountResetPasswordBinding
import unnamed.OptionalArgsLazy
import com.bradefen.R
import unnamed.ResetPasswordFragmentArgs
import unnamed.ScreenTracker
import unnamed.ViewModelPool

@AndroidEntryPoint
class ResetPasswordFragment :
    BaseFragment<FragmentAccountResetPasswordBinding, ResetPasswordViewModel>(
        R.layout.fragment_account_reset_password,
        BR.viewModel,
        ResetPasswordViewModel::class,
        ViewModelPool.ACTIVITY_POOL
    ) {

    private val screenTracker = ScreenTracker("AccountResetPasswordScreen")

    /**
     * Null when the fragment is opened without navigation arguments, and in that case no email is
     * prefilled.
     */
    private val args: ResetPasswordFragmentArgs? by OptionalArgsLazy(ResetPasswordFragmentArgs::class) { arguments }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The username argument becomes the view model's email after the base class has set up the
        // view.
        args?.let { viewModel.setEmail(it.username) }
    }

    /**
     * After the base handling, records the screen view through the tracker named for this screen.
     */
    override fun G0(savedInstanceState: Bundle?) {
        super.G0(savedInstanceState)
        trackScreen(requireContext())
    }

    fun trackScreen(appContext: Context) {
        screenTracker.invoke(appContext)
    }
}
