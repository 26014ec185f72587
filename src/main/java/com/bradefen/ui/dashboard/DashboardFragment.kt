/*
 * Dashboard screen that turns view-model events into navigation and passes retries on as a
 * refresh. onCreate sends a screen analytics event and registers the view model on the fragment
 * lifecycle. After that, onEvent sorts each incoming NavigationEvent by its runtime type and calls
 * one private navigate helper, which builds its target from DashboardFragmentDirections. Most
 * helpers navigate in R.id.nav_host_container, while the privorio path uses
 * R.id.dashboard_nav_host and is gated by demoAccessManager.
 */
package com.bradefen.ui.dashboard

import android.content.Context
import android.os.Bundle

import javax.inject.Inject

import annotations.WithBottomNavigation
import app.analytics.ScreenAnalyticsTracker
import app.base.NavigationScope
import app.binding.adapters.RetryListener
import app.tutorials.DemoAccessManager
import app.ui.binding.AbstractDashboardBinding
import analytics.events.Screen
import events.NavigationEvent
import navigation.navigate
import calveLin.ElectricityTariffOverviewItemViewModel
import calveLin.BriteNiaOverviewItemViewModel
import de.ka.jamit.arch.base.BaseViewModel

import com.bradefen.R
import com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsViewModel
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.monitor.chart.MonitorChartFilter

@WithBottomNavigation
class DashboardFragment : Hilt_DashboardFragment<AbstractDashboardBinding, DashboardViewModel>(
    R.layout.fragment_dashboard,
    9,
    DashboardViewModel::class,
    NavigationScope.ACTIVITY_POOL
), RetryListener {

    @Inject
    lateinit var demoAccessManager: DemoAccessManager

    private fun navigateToEnergyOverview() {
        navigate(DashboardFragmentDirections.toBuilding(), R.id.nav_host_container)
    }

    /**
     * The cast throws ClassCastException for any ChartFilterType that is not a MonitorChartFilter;
     * ChartFilterMapper only produces MonitorChartFilter values, so filters from it pass.
     */
    private fun navigateToMonitorChart(filter: ChartFilterType) {
        navigate(
            DashboardFragmentDirections.toMonitor(filter as MonitorChartFilter),
            R.id.nav_host_container
        )
    }

    private fun navigateToGridDetails() {
        navigate(
            DashboardFragmentDirections.toBattery(),
            R.id.nav_host_container
        )
    }

    private fun navigateToGenerationDetails() {
        navigate(
            DashboardFragmentDirections.toGrid(),
            R.id.nav_host_container
        )
    }

    private fun navigateToElectricityTariffSettings() {
        navigate(
            DashboardFragmentDirections.toTariffSettings(),
            R.id.nav_host_container
        )
    }

    private fun navigateToPrivorio(id: String?) {
        // While isStopped() is true, the options sheet is shown instead of navigating. If the
        // activity is not a MainActivity, nothing happens.
        if (demoAccessManager.isStopped()) {
            (requireActivity() as? MainActivity)?.onEvent(MainActivity.ShowOptionsSheetEvent)
        } else {
            // Unlike the other helpers, this one navigates in the dashboard_nav_host container,
            // and id is handed on as the optional preselected privorio id, null included.
            navigate(
                DashboardFragmentDirections.toPrivorioDetails(id),
                R.id.dashboard_nav_host
            )
        }
    }

    /**
     * Created with the fragment instance, so it exists before onCreate calls initAppContext.
     */
    private val appContextHelper = ScreenAnalyticsTracker(Screen.DashboardScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sends the screen event every time onCreate runs.
        initAppContext(requireContext())

        // addObserver requires viewModel to be a LifecycleObserver; from here on it receives this
        // fragment's lifecycle events, starting with a catch-up to the current state.
        lifecycle.addObserver(viewModel)
    }

    override fun onRetry() {
        // Refreshes only when both isAdded and isResumed are true; otherwise the retry is dropped.
        if (isAdded && isResumed) {
            viewModel.refresh()
        }
    }

    override fun onEvent(event: NavigationEvent) {
        // The base handling runs first for every event; the type checks below only add
        // screen-specific navigation, and an event matching none of them gets nothing more.
        super.onEvent(event)
        // Only the monitor and privorio action ids are handled; any other navDirection falls
        // through the when without navigating, since it has no else.
        if (event is DashboardViewModel.NavigationEvent) {
            // action ids of the monitor and the privorio details destinations
            when (event.navDirection) {
                // Privorio events from ChartFilterMapper also arrive here with filter NONE. That
                // filter is unused, and the privorio opens with no preselected id.
                R.id.action_to_monitor ->
                    navigateToMonitorChart(event.filter)
                R.id.action_to_privorio_details ->
                    navigateToPrivorio(null)
            }
        } else if (event is DashboardViewModel.SettingsEvent)
            navigateToGenerationDetails()
        else if (event is BaseViewModel.PrivorioNavigation)
            // This is the only path that passes a real privorio id; the demo check in
            // navigateToPrivorio still applies to it.
            navigateToPrivorio(event.privorioId)
        else if (event is ElectricityTariffSettingsViewModel.ShowPriceSettingsEvent)
            navigateToElectricityTariffSettings()
        else if (event is ElectricityTariffOverviewItemViewModel.TariffSettingsNavigation)
            navigateToEnergyOverview()
        else if (event is BriteNiaOverviewItemViewModel.NavigateToBriteNia)
            navigateToGridDetails()
    }

    /**
     * Public entry that onCreate calls with requireContext(); each call sends one more screen
     * event.
     */
    fun initAppContext(appContext: Context) {
        appContextHelper.sendScreenEvent(appContext)
    }

}
