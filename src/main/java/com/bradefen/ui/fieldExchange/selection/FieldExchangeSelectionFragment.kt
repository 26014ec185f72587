/*
 * Lists the available field exchanges through FieldExchangeSelectionViewModel and reloads them on
 * each resume. When the view model posts OpenFieldExchangeDetails, it opens the details screen for
 * that systemId. Its view model uses CURRENT_FRAGMENT scope rather than the ACTIVITY_POOL scope of
 * the registration steps.
 */
package com.bradefen.ui.fieldExchange.selection

import analytics.events.Screen
import android.content.Context
import android.os.Bundle
import app.analytics.ScreenAnalyticsTracker
import app.base.NavigationScope
import app.ui.binding.FragmentFieldExchangeSelectionBinding
import dagger.hilt.android.AndroidEntryPoint
import com.bradefen.BR
import com.bradefen.R
import events.NavigationEvent
import navigation.navigate

@AndroidEntryPoint
class FieldExchangeSelectionFragment : Hilt_FieldExchangeSelectionFragment<FragmentFieldExchangeSelectionBinding, FieldExchangeSelectionViewModel>(R.layout.fragment_field_exchange_selection, BR.viewModel, FieldExchangeSelectionViewModel::class, NavigationScope.CURRENT_FRAGMENT) {
    val logger = ScreenAnalyticsTracker(Screen.FieldExchangeChooserScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends the screen event once per fragment creation, not on each resume.
        initLogger(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every run of onResume. A successful load replaces the whole list.
        viewModel.loadFieldExchanges()
    }

    override fun onEvent(event: NavigationEvent) {
        super.onEvent(event)
        when (event) {
            is FieldExchangeSelectionViewModel.OpenFieldExchangeDetails -> {
                // The generated directions carry systemId as the argument, and the main nav host
                // fragment's id is passed alongside them.
                navigate(FieldExchangeSelectionFragmentDirections.openFieldExchangeDetails(event.systemId), R.id.main_nav_host_fragment)
            }
        }
    }

    fun initLogger(appContext: Context) {
        logger.sendScreenEvent(appContext)
    }
}
