/*
 * Shows the confirmation after a password reset or change. Once the view exists, the title and
 * description from the navigation arguments are copied into the view model. A system back press
 * and the view model's BackToLoginEvent both call navigateToHome, which follows the action from
 * this screen to the login fragment. A screen analytics event is sent when the fragment is
 * created.
 */
package com.bradefen.ui.login.passwordReset

import analytics.events.Screen
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.analytics.ScreenAnalyticsTracker
import app.ui.binding.PasswordResetSuccessBinding
import com.bradefen.BR
import com.bradefen.R
import com.bradefen.ui.login.passwordReset.PasswordResetSuccessViewModel.BackToLoginEvent
import events.NavigateToDirection
import events.NavigationEvent
import navigation.navigateWithDirections

class PasswordResetSuccessFragment :
    Hilt_PasswordResetSuccessFragment<PasswordResetSuccessBinding, PasswordResetSuccessViewModel>(
        R.layout.password_reset_success_fragment,
        BR.model,
        PasswordResetSuccessViewModel::class
    ) {

    private val resolver: ScreenAnalyticsTracker = ScreenAnalyticsTracker(Screen.PasswordResetSuccessScreen)

    val navArgs: PasswordResetSuccessFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title and description stay empty strings until this call fills them from the
        // arguments.
        viewModel.applyArgs(navArgs)
    }

    /**
     * Navigates to login as a side effect, then returns true to the base class.
     */
    override fun isBackPressEnabled(): Boolean {
        navigateToHome()
        return true
    }

    override fun onEvent(event: NavigationEvent) {
        when (event) {
            is BackToLoginEvent -> {
                navigateToHome()
            }
        }
    }

    fun trackScreen(appContext: Context) {
        resolver.sendScreenEvent(appContext)
    }

    /**
     * Uses the action-only direction whose id leads from the success fragment to the login
     * fragment; the direction carries no arguments.
     */
    private fun navigateToHome() {
        val action = PasswordResetSuccessFragmentDirections.actionToSuccess()
        navigateWithDirections(NavigateToDirection(action), R.id.mobileNavigation)
    }
}
