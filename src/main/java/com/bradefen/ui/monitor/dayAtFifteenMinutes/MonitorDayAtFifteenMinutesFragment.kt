package com.bradefen.ui.monitor.dayAtFifteenMinutes

import analytics.events.Screen
import android.content.Context
import android.os.Bundle
import app.base.NavigationScope
import app.analytics.ScreenAnalyticsTracker
import app.binding.adapters.RetryListener
import app.ui.binding.MonitorThreeHoursBinding
import com.bradefen.BR
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MonitorDayAtFifteenMinutesFragment :
    Hilt_MonitorDayAtFifteenMinutesFragment<MonitorThreeHoursBinding, MonitorDayAtFifteenMinutesViewModel>(
        R.layout.fragment_monitor_scrollable_combined_chart,
        BR.viewModel,
        MonitorDayAtFifteenMinutesViewModel::class,
        NavigationScope.ACTIVITY_POOL
    ), RetryListener {
    /**
     * The tracker is created once for each fragment instance and is tied to the fifteen-minute day
     * screen, so every onCreate reports that screen.
     */
    private val contextHolder =
        ScreenAnalyticsTracker(Screen.MonitorDayAtFifteenMinutesScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireContext is safe to call here because a fragment is attached to its host before
        // onCreate is called.
        val context = requireContext()
        bindAppContext(context)
    }

    override fun onResume() {
        super.onResume()
        // This is called on each resume and not only the first one, so returning to the screen
        // requests the monitor data again.
        viewModel.showMonitorData()
    }

    override fun onDestroy() {
        super.onDestroy()

        viewModel.synchronizeCharDataAndPosition()
    }

    override fun onRetry() {
        viewModel.reloadChart(resetChart = true)
    }

    fun bindAppContext(appContext: Context) {
        contextHolder.sendScreenEvent(appContext)
    }
}
