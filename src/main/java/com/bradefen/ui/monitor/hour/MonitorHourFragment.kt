/*
 * Shows the hourly monitor chart screen: the fragment binds the scrollable combined-chart layout
 * to MonitorHourViewModel and sends a screen analytics event on creation. On each resume it
 * restores the chart's horizontal position from the view model, then asks the view model to show
 * data.
 */
package com.bradefen.ui.monitor.hour

import analytics.events.Screen
import android.content.Context
import android.os.Bundle
import app.analytics.ScreenAnalyticsTracker
import app.base.NavigationScope
import app.binding.adapters.RetryListener
import app.ui.binding.MonitorThreeHoursBinding
import com.bradefen.BR
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import com.github.mikephil.charting.components.YAxis

@AndroidEntryPoint
class MonitorHourFragment :
	Hilt_MonitorHourFragment<MonitorThreeHoursBinding, MonitorHourViewModel>(
		R.layout.fragment_monitor_scrollable_combined_chart,
		BR.viewModel,
		MonitorHourViewModel::class,
		NavigationScope.ACTIVITY_POOL
	),
	RetryListener {


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		bindContext(requireContext())
	}

	override fun onResume() {
		super.onResume()

		// Page 0 skips centering, and any other index centers the chart's x axis on that index.
		// For example, pageIndex 3 centers on x = 3f.
		if (viewModel.pageIndex != 0) {
			chart?.centerViewTo(
				viewModel.pageIndex.toFloat(),
				0f,
				YAxis.AxisDependency.LEFT
			)
		}
		viewModel.showMonitorData()
	}

	override fun onRetry() {
		viewModel.reloadChart(resetChart = true)
	}

	/**
	 * Screen tracking:
	 * ========================
	 */
	private val contextDelegate = ScreenAnalyticsTracker(Screen.MonitorHourScreen)

	fun bindContext(appContext: Context) = contextDelegate.sendScreenEvent(appContext)
}
