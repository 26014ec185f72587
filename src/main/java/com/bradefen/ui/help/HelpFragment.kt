/*
 * Hosts the help screen. It sends a screen analytics event on creation, forwards retry requests to
 * the view model's refresh, and turns the view model's navigation events into navigation to the
 * FAQ or to contact service. In onEvent the base handling runs first, and then only the two help
 * events are matched, so any other event gets just the base handling.
 */
package com.bradefen.ui.help

import android.content.Context
import android.os.Bundle
import app.analytics.ScreenAnalyticsTracker
import app.base.NavigationScope
import app.ui.binding.HelpBindingBase
import com.bradefen.BR
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import events.NavigateToDirection
import events.NavigationEvent
import app.binding.adapters.RetryListener
import navigation.navigateWithDirections
import analytics.events.Screen

@AndroidEntryPoint
class HelpFragment : Hilt_HelpFragment<HelpBindingBase, HelpViewModel>(R.layout.help_fragment,
    BR.viewModel, HelpViewModel::class, NavigationScope.ACTIVITY_POOL), RetryListener {

    private val contextHelper = ScreenAnalyticsTracker(Screen.HelpScreen)

    private fun navigateToContactService() {
        navigateWithDirections(NavigateToDirection(HelpFragmentDirections.actionToContactService()), R.id.overviewFragment)
    }

    private fun navigateToFaq() {
        navigateWithDirections(NavigateToDirection(HelpFragmentDirections.actionToFaq()), R.id.overviewFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs again whenever the fragment is recreated, so the screen event is sent on
        // each recreation as well.
        attachAppContext(requireContext())
    }

    override fun onRetry() {
        // In the view model, refresh reloads only the installer section, not the whole list.
        viewModel.refresh()
    }

    override fun onEvent(event: NavigationEvent) {
        super.onEvent(event)
        when (event) {
            is HelpViewModel.NavigateToFaqEvent -> navigateToFaq()
            is HelpViewModel.NavigateToContactServiceEvent -> navigateToContactService()
        }
    }

    fun attachAppContext(appContext: Context) {
        contextHelper.sendScreenEvent(appContext)
    }
}
