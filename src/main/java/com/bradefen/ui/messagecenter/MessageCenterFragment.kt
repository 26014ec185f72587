/*
 * Shows the message center screen and reacts to its view model's navigation events. A selected
 * message is passed as three strings to the details destination, and a scroll-to-top request moves
 * the messages list back to its first row. The screen analytics event is sent from onCreate, so it
 * fires each time a fragment instance is created, including after recreation.
 */
package com.bradefen.ui.messagecenter

import analytics.events.Screen
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ScreenAnalyticsTracker
import app.ui.binding.MessageCenterBinding
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import events.NavigationEvent

@AndroidEntryPoint
class MessageCenterFragment : Hilt_MessageCenterFragment<MessageCenterBinding, MessageCenterViewModel>(
    R.layout.fragment_message_center,
    9,
    MessageCenterViewModel::class
) {
    private val contextLauncher = ScreenAnalyticsTracker(Screen.MessageCenterScreen)

    private fun navigateToMessageDetails(event: MessageSelectedEvent) {
        // The keys dateTime, headline and content must match the ones MessageDetailsFragment
        // reads; a mismatched key shows as an empty string there.
        val bundle = bundleOf(
            "dateTime" to event.dateTime,
            "headline" to event.title,
            "content" to event.message
        )

        findNavController().navigate(R.id.action_message_center_fragment_to_message_details_fragment, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appContext = requireContext()
        setupMessageCenter(appContext)
    }

    override fun onEvent(event: NavigationEvent) {
        super.onEvent(event)

        when (event) {
            is MessageSelectedEvent -> navigateToMessageDetails(event)
            is MessageCenterViewModel.ScrollToTop -> {
                // view is null before onCreateView and after the view is destroyed, so the scroll
                // is then skipped.
                val appBarLayout = this.view?.findViewById<RecyclerView>(R.id.messages_list)
                appBarLayout?.smoothScrollToPosition(0)
            }
        }
    }

    fun setupMessageCenter(appContext: Context) {
        contextLauncher.sendScreenEvent(appContext)
    }
}
