/*
 * Shows the password-change form as a bottom-sheet dialog bound to ResetPasswordViewModel, and
 * serves as its snackbar holder. On creation it reports the screen to analytics. Once the view
 * exists, it passes the email from the navigation arguments to the view model. After that it
 * reacts to events the view model posts: error snackbars appear on the bound snackbar view, and
 * HideKeyboard closes the keyboard.
 */
package com.bradefen.ui.account.resetPassword

import analytics.events.Screen
import android.content.Context
import android.os.Bundle
import android.view.View
import app.analytics.ScreenAnalyticsTracker
import app.energy.hideKeyboard
import androidx.navigation.NavArgsLazy
import snackbar.ShowErrorSnackbarEvent
import app.ui.binding.AbstractResetPasswordBinding
import app.ui.snackbar.SnackbarHolder
import com.bradefen.R
import com.bradefen.ui.popupcontent.CustomSnackbar
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseDialogFragment
import events.NavigationEvent

@AndroidEntryPoint
class ResetPasswordDialogFragment :
    Hilt_ResetPasswordDialogFragment<AbstractResetPasswordBinding, ResetPasswordViewModel>(
        R.layout.fragment_account_reset_password,
        // binding variable id of the view model
        9,
        ResetPasswordViewModel::class,
        BaseDialogFragment.DialogMode.BOTTOM_SHEET
    ), SnackbarHolder {

    override val snackbar: CustomSnackbar
        get() = bindingOf.snackbar
    /**
     * Tracks the reset-password screen. Its sendScreenEvent is reached from onCreate through
     * initWithContext.
     */
    private val appInitializer: ScreenAnalyticsTracker =
        ScreenAnalyticsTracker(Screen.AccountResetPasswordScreen)
    /**
     * Parsed from the fragment arguments on first access. Parsing throws if emailAddress is absent
     * or null.
     */
    val navArgs: ResetPasswordDialogFragmentArgs? by NavArgsLazy(ResetPasswordDialogFragmentArgs::class) { requireArguments() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWithContext(
            appContext = requireContext()
        )
    }

    override fun onEvent(event: NavigationEvent) {
        // The base class handles each event first. Only the two types below add behaviour here,
        // and all other events are ignored.
        super.onEvent(event)
        when (event) {
            is ShowErrorSnackbarEvent -> {
                snackbar.showSnackbar(event.config)
            }

            is ResetPasswordViewModel.HideKeyboard -> {
                hideKeyboard()
            }

            else -> {}
        }
    }

    fun initWithContext(appContext: Context) {
        appInitializer.sendScreenEvent(appContext)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the view model receives the email again after the view
        // is recreated.
        navArgs?.let { viewModel.setEmail(it.emailAddress) }
    }
}
