/*
 * Shows the voice assistant choice and sends a screen analytics event from onCreate. It turns the
 * view model's navigation events into NavDirections from VoiceAssistantIcons, navigated on the
 * R.id.fragment_switch host. Help and default choices leave this screen on the back stack. The two
 * connected-assistant events pop it, so Back does not return here.
 */
package com.bradefen.ui.voiceAssistant

import android.content.Context
import android.os.Bundle
import app.analytics.ScreenAnalyticsTracker
import app.base.NavigationScope
import app.ui.binding.VoiceAssistantSelectionBindingBase
import com.bradefen.R
import analytics.events.Screen
import events.NavigationEvent
import androidx.navigation.NavOptions
import navigation.navigate

class VoiceAssistantSelectionFragment : Hilt_VoiceAssistantSelectionFragment<VoiceAssistantSelectionBindingBase, VoiceAssistantSelectionViewModel>(
    R.layout.fragment_voice_assistant_selection,
    9,
    VoiceAssistantSelectionViewModel::class,
    NavigationScope.CURRENT_FRAGMENT
) {
    /**
     * Tracker is fixed to the voice assistant screen and needs a Context for each event it sends.
     */
    private val assistantHelper = ScreenAnalyticsTracker(Screen.VoiceAssistantScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends the screen event each time onCreate runs. requireContext throws if the fragment is not
        // attached at that point.
        attachContext(requireContext())
    }

    override fun onEvent(event: NavigationEvent) {
        // The base handling runs first, and events not matched below pass through with no
        // navigation.
        super.onEvent(event)
        when (event) {
            // No NavOptions are passed, so this screen stays on the back stack beneath the help
            // flow.
            VoiceAssistantSelectionViewModel.HelpRequestedEvent -> {
                navigate(VoiceAssistantIcons.helpIcon(), R.id.fragment_switch)
            }
            VoiceAssistantSelectionViewModel.DefaultSelectedEvent -> {
                navigate(VoiceAssistantIcons.deviceIcon(), R.id.fragment_switch)
            }
            VoiceAssistantSelectionViewModel.AlexaSelectedEvent -> {
                // Pops the back stack up to and including voiceAssistantSelectionFragment
                navigate(VoiceAssistantIcons.alexaIcon(), R.id.fragment_switch, NavOptions.Builder().apply {
                    setPopUpTo(R.id.voiceAssistantSelectionFragment, true)
                }.build())
            }
            // Pops this screen inclusively, the same way as for Alexa.
            VoiceAssistantSelectionViewModel.GoogleHomeSelectedEvent -> {
                navigate(VoiceAssistantIcons.googleHomeIcon(), R.id.fragment_switch, NavOptions.Builder().apply {
                    setPopUpTo(R.id.voiceAssistantSelectionFragment, true)
                }.build())
            }
        }
    }

    /**
     * onCreate is the only caller shown, and it passes the fragment's own context.
     */
    fun attachContext(appContext: Context) {
        assistantHelper.sendScreenEvent(appContext)
    }
}
