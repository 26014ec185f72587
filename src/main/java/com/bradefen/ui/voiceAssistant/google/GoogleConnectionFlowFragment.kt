/*
 * Hosts the Google connection flow. The back button steps the view model back through its pages.
 * ConnectedEvent opens the connection popup through the global dialog action, with
 * voiceAssistantSelectionFragment as the pop-up target. It sends no screen analytics event.
 */
package com.bradefen.ui.voiceAssistant.google

import app.ui.binding.VoiceAssistantBindingBase
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import events.NavigateToDirection
import events.NavigationEvent
import navigation.navigateWithDirections

@AndroidEntryPoint
class GoogleConnectionFlowFragment : Hilt_GoogleConnectionFlowFragment<VoiceAssistantBindingBase, GoogleConnectionFlowViewModel>(
    R.layout.fragment_connection_flow,
    9,
    GoogleConnectionFlowViewModel::class
) {

    /**
     * Consumes back only past the first page. Position 1 retreats to 0 and returns true; position
     * 0 returns false without moving.
     */
    override fun isBackPressEnabled(): Boolean {
        return if (viewModel.currentPosition.get() > 0) {
            viewModel.retreatPosition()
            true
        } else false
    }

    override fun onEvent(event: NavigationEvent) {
        super.onEvent(event)

        when (event) {
            is GoogleConnectionFlowViewModel.ConnectedEvent -> {
                navigateWithDirections(
                    NavigateToDirection(
                        navigationDirection = GoogleConnectionIcons.getIcon(),
                        navigationPopupToId = R.id.voiceAssistantSelectionFragment
                    ),
                    R.id.nav_global_action_show_dialog
                )
            }
        }
    }
}
