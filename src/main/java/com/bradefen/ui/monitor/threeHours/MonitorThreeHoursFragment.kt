package com.bradefen.ui.monitor.threeHours

import com.github.mikephil.charting.components.YAxis
import app.binding.adapters.RetryListener
import app.analytics.ScreenAnalyticsTracker
import android.content.Context
import android.os.Bundle
import app.base.NavigationScope
import com.bradefen.BR
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MonitorThreeHoursBinding
import analytics.events.Screen

@AndroidEntryPoint
class MonitorThreeHoursFragment : Hilt_MonitorThreeHoursFragment<MonitorThreeHoursBinding, MonitorThreeHoursViewModel>(
        R.layout.fragment_monitor_scrollable_combined_chart,
        BR.viewModel,
        MonitorThreeHoursViewModel::class,
        NavigationScope.ACTIVITY_POOL
), RetryListener {


	/**
	 * [ScreenAnalyticsTracker] for this screen, initialized with [Screen.MonitorThreeHoursScreen]
	 */
	private val formatter = ScreenAnalyticsTracker(Screen.MonitorThreeHoursScreen)

	/**
	 * Sends the screen event via [formatter]
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The screen event is sent each time onCreate runs, using the fragment's context.
		initFormatter(requireContext())
	}

	override fun onResume() {
		super.onResume()

		//if the pageIndex has changed from 0
		if(viewModel.pageIndex != 0) {
			//move the chart back to that position
			chart?.centerViewTo(viewModel.pageIndex.toFloat(), 0f, YAxis.AxisDependency.LEFT)
		}
		// Runs whether or not the chart was moved.
		viewModel.showMonitorData()
	}

	/**
	 * implementation for [RetryListener], retry reloading the chart
	 */
	override fun onRetry() {
		// An explicit retry always shows the loader.
		viewModel.reloadChart(resetChart = true)
	}

	/**
	 * sends the screen event via [formatter]
	 * @param appContext refers to the given Context
	 */
	fun initFormatter(appContext: Context){
		formatter.sendScreenEvent(appContext)
	}
}
