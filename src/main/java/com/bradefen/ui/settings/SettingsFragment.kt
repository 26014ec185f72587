/*
 * Shows the settings screen and sends a screen analytics event when it is created. It asks the
 * view model to refresh its settings on resume and again on destroy. A back event from the savings
 * formula item maps to the secondary action, and a close event from the day resolution item maps
 * to the primary action. Both navigate inside the nav host container, and any other event is
 * ignored.
 */
package com.bradefen.ui.settings

import analytics.events.Screen
import android.content.Context
import android.os.Bundle
import com.bradefen.R
import com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionSettingsViewModel
import com.bradefen.ui.settings.items.monitor.savingsFormulas.SavingsFormulaSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ContentBinding
import events.NavigateToDirection
import events.NavigationEvent
import app.fragment.AliasFragmentFactory
import javax.inject.Inject
import navigation.navigateWithDirections
import app.analytics.ScreenAnalyticsTracker

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<ContentBinding, SettingsViewModel>(R.layout.fragment_settings, 9, SettingsViewModel::class) {

    @Inject
    lateinit var fragmentFactory: AliasFragmentFactory

    /**
     * The tracker is fixed to the settings screen and created together with the fragment.
     */
    private val screenAnalyticsTracker: ScreenAnalyticsTracker = ScreenAnalyticsTracker(Screen.SettingsFragmentScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext can be used here because onCreate runs after the fragment is attached.
        trackScreen(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the savings-formula description whenever this fragment becomes visible.
        viewModel.reloadSettings()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.reloadSettings()
    }

    /**
     * Only the two item events below navigate; this relies on the events being emitted by the
     * holders this fragment's view model owns.
     */
    override fun onEvent(event: NavigationEvent) {
        when (event) {
            is SavingsFormulaSettingsViewModel.NavigateBackEvent -> navigateWithDirections(NavigateToDirection(SettingsDestinations.secondaryAction), R.id.nav_host_container)
            is DayResolutionSettingsViewModel.CloseEvent -> navigateWithDirections(NavigateToDirection(SettingsDestinations.primaryAction), R.id.nav_host_container)
            else -> {}
        }
    }

    fun trackScreen(appContext: Context) {
        screenAnalyticsTracker.sendScreenEvent(appContext)
    }
}
