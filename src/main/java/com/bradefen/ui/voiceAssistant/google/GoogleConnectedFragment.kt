/*
 * Shows the Google connected screen and logs each pause. When the view model emits
 * NoAssistantEvent, it opens a popup through the global show-dialog action, with
 * allAssistantsFragment as the pop-up target. Unlike the Alexa screen, it sends no screen
 * analytics event.
 */
package com.bradefen.ui.voiceAssistant.google

import app.ui.binding.AlexaConnectedBindingBase
import com.bradefen.R
import com.bradefen.ui.voiceAssistant.ConnectedBaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import events.NavigateToDirection
import events.NavigationEvent
import navigation.navigateWithDirections
import logging.Logger

@AndroidEntryPoint
class GoogleConnectedFragment :
    Hilt_GoogleConnectedFragment<AlexaConnectedBindingBase, GoogleConnectedViewModel>(
        R.layout.fragment_google_connected,
        9,
        GoogleConnectedViewModel::class
    ) {

    override fun onPause() {
        super.onPause()
        Logger.log("--> Paused")
    }

    override fun onEvent(event: NavigationEvent) {
        // The base class handles every event first; only NoAssistantEvent gets extra handling
        // here.
        super.onEvent(event)

        when (event) {
            is ConnectedBaseViewModel.NoAssistantEvent -> showIconDialog()
        }
    }

    private fun showIconDialog() {
        // The popup destination comes from GoogleConnectedIcons and is routed through the global
        // dialog action.
        navigateWithDirections(
            NavigateToDirection(
                navigationDirection = GoogleConnectedIcons.getIcon(),
                navigationPopupToId = R.id.allAssistantsFragment
            ),
            R.id.nav_global_action_show_dialog
        )
    }
}
