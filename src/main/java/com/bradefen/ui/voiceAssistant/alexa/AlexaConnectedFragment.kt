/*
 * Shows the Alexa connected screen. On creation it sends a screen analytics event for
 * AlexaConnectedScreen. When the view model emits NoAssistantEvent, it opens a popup through the
 * global show-dialog action, with allAssistantsFragment as the pop-up target.
 */
package com.bradefen.ui.voiceAssistant.alexa

import android.content.Context
import android.os.Bundle
import analytics.events.Screen
import app.analytics.ScreenAnalyticsTracker
import app.ui.binding.AlexaConnectedBindingBase
import com.bradefen.R
import com.bradefen.ui.voiceAssistant.ConnectedBaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import events.NavigateToDirection
import events.NavigationEvent
import navigation.navigateWithDirections

@AndroidEntryPoint
class AlexaConnectedFragment :
    Hilt_AlexaConnectedFragment<AlexaConnectedBindingBase, AlexaConnectedViewModel>(
        R.layout.fragment_alexa_connected,
        9,
        AlexaConnectedViewModel::class
    ) {

    /**
     * One tracker per fragment instance, fixed to the Alexa connected screen.
     */
    private val loader = ScreenAnalyticsTracker(Screen.AlexaConnectedScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext works here because onCreate runs after the fragment is attached; it
        // throws if the fragment is detached.
        bindContext(requireContext())
    }

    fun bindContext(appContext: Context) {
        loader.sendScreenEvent(appContext)
    }

    override fun onEvent(event: NavigationEvent) {
        // The base class sees every event first, so this when only adds handling for
        // NoAssistantEvent and ignores all other events.
        super.onEvent(event)

        when (event) {
            is ConnectedBaseViewModel.NoAssistantEvent -> showIconDialog()
        }
    }

    private fun showIconDialog() {
        // The popup destination comes from AlexaConnectedIcons and is routed through the global
        // dialog action.
        navigateWithDirections(
            NavigateToDirection(
                navigationDirection = AlexaConnectedIcons.getIcon(),
                navigationPopupToId = R.id.allAssistantsFragment
            ),
            R.id.nav_global_action_show_dialog
        )
    }
}
