/*
 * Hosts the paged Alexa connection flow and sends a screen analytics event on creation. The back
 * button steps the view model back through its pages. The view model's ConnectedEvent opens the
 * connection popup through the global dialog action, with voiceAssistantSelectionFragment as the
 * pop-up target.
 */
package com.bradefen.ui.voiceAssistant.alexa

import android.content.Context
import android.os.Bundle
import analytics.events.Screen
import app.analytics.ScreenAnalyticsTracker
import app.ui.binding.VoiceAssistantBindingBase
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import events.NavigateToDirection
import events.NavigationEvent
import navigation.navigateWithDirections

@AndroidEntryPoint
class AlexaConnectionFlowFragment : Hilt_AlexaConnectionFlowFragment<VoiceAssistantBindingBase, AlexaConnectionFlowViewModel>(
    R.layout.fragment_connection_flow,
    9,
    AlexaConnectionFlowViewModel::class
) {

    /**
     * Tracker fixed to the Alexa connection flow screen.
     */
    private val loader = ScreenAnalyticsTracker(Screen.AlexaConnectionFlowScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContext(requireContext())
    }

    fun bindContext(appContext: Context) {
        loader.sendScreenEvent(appContext)
    }

    /**
     * Back is consumed only once the flow is past its first page. At position 2 it retreats to 1
     * and returns true; at position 0 it returns false and nothing moves.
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
            is AlexaConnectionFlowViewModel.ConnectedEvent -> {
                navigateWithDirections(
                    NavigateToDirection(
                        navigationDirection = AlexaConnectionIcons.getIcon(),
                        navigationPopupToId = R.id.voiceAssistantSelectionFragment
                    ),
                    R.id.nav_global_action_show_dialog
                )
            }
        }
    }
}
