/*
 * Runs the yearly monitor chart screen. Each creation sends the MonitorYearScreen analytics event,
 * each resume asks MonitorYearViewModel to show its data, and a retry reloads the chart with a
 * reset. The view model is supplied by its class through the base constructor.
 */
package com.bradefen.ui.monitor.year

import android.content.Context
import android.os.Bundle
import analytics.events.Screen
import app.analytics.ScreenAnalyticsTracker
import app.base.NavigationScope
import app.binding.adapters.RetryListener
import app.ui.binding.AbstractSwipeRefreshBinding
import com.bradefen.R

class MonitorYearFragment : Hilt_MonitorYearFragment<AbstractSwipeRefreshBinding, MonitorYearViewModel>(
    R.layout.fragment_monitor_swipeable_combined_chart,
    9,
    MonitorYearViewModel::class,
    NavigationScope.ACTIVITY_POOL
), RetryListener {

    private val appContextHolder = ScreenAnalyticsTracker(screenAnalyticsEvent = Screen.MonitorYearScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, so a recreated fragment reports the screen again.
        attachAppContext(appContext = requireContext())
    }

    override fun onResume() {
        super.onResume()
        // This is called on every resume, not only the first.
        viewModel.showMonitorData()
    }

    override fun onRetry() {
        viewModel.reloadChart(resetChart = true)
    }

    fun attachAppContext(appContext: Context) {
        appContextHolder.sendScreenEvent(appContext)
    }
}
