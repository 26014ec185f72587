/*
 * Hosts the screen where the user asks for a password reset email. It sends a screen analytics
 * event when created. When the view model posts a SuccessMessageEvent, it navigates to the success
 * screen with that event's title and description.
 */
package com.bradefen.ui.login.passwordReset

import analytics.events.Screen
import android.content.Context
import android.os.Bundle
import app.analytics.ScreenAnalyticsTracker
import app.ui.binding.PasswordResetBinding
import com.bradefen.BR
import com.bradefen.R
import com.bradefen.ui.login.passwordReset.PasswordResetSuccessViewModel.SuccessMessageEvent
import events.NavigateToDirection
import events.NavigationEvent
import navigation.navigateWithDirections

class PasswordResetFragment : Hilt_PasswordResetFragment<PasswordResetBinding, PasswordResetViewModel>(R.layout.password_reset_fragment, BR.model, PasswordResetViewModel::class) {

    private val resolver = ScreenAnalyticsTracker(Screen.PasswordResetScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(requireContext())
    }

    override fun onEvent(event: NavigationEvent) {
        // Only SuccessMessageEvent is handled here; other navigation events are ignored.
        when (event) {
            is SuccessMessageEvent -> {
                val action = PasswordResetFragmentDirections.actionToSuccess(event.title, event.description)
                navigateWithDirections(NavigateToDirection(action), R.id.mobileNavigation)
            }
        }
    }

    fun trackScreen(appContext: Context) {
        resolver.sendScreenEvent(appContext)
    }
}
