/*
 * Hosts the new-password screen. It sends a screen analytics event when the fragment is created
 * and, once the view exists, hands the navigation arguments to the view model. When the view model
 * posts a SuccessMessageEvent, the fragment builds the success action from that event's title and
 * description and navigates with it. The generic base class binds the layout to the view model
 * under the model variable and delivers navigation events to onEvent.
 */
package com.bradefen.ui.login.passwordReset

import analytics.events.Screen
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.analytics.ScreenAnalyticsTracker
import app.ui.binding.NewPasswordBinding
import com.bradefen.BR
import com.bradefen.R
import com.bradefen.ui.login.passwordReset.PasswordResetSuccessViewModel.SuccessMessageEvent
import events.NavigateToDirection
import events.NavigationEvent
import navigation.navigateWithDirections

class NewPasswordFragment : Hilt_NewPasswordFragment<NewPasswordBinding, NewPasswordViewModel>(R.layout.fragment_new_password, BR.model, NewPasswordViewModel::class) {

    private val resolver = ScreenAnalyticsTracker(Screen.NewPasswordScreen)

    val navArgs: NewPasswordFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext succeeds here because onCreate only runs while the fragment is attached.
        trackScreen(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until this runs, the view model's token is empty, and a submit would pass that empty
        // token.
        viewModel.applyArgs(navArgs)
    }

    override fun onEvent(event: NavigationEvent) {
        // Any other navigation event falls through the when and is ignored.
        when (event) {
            is SuccessMessageEvent -> {
                val action = ActionNewPasswordFragmentDirections.actionToSuccess(event.title, event.description)
                navigateWithDirections(NavigateToDirection(action), R.id.mobileNavigation)
            }
        }
    }

    fun trackScreen(appContext: Context) {
        resolver.sendScreenEvent(appContext)
    }

}
