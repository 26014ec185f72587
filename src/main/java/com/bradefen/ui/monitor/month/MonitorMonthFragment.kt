/*
 * Shows the monthly monitor chart screen: the fragment binds the swipeable combined-chart layout
 * to MonitorMonthViewModel and sends a screen analytics event once on creation.
 */
package com.bradefen.ui.monitor.month

import analytics.events.Screen
import android.content.Context
import android.os.Bundle
import app.analytics.ScreenAnalyticsTracker
import app.base.NavigationScope
import app.binding.adapters.RetryListener
import app.ui.binding.AbstractSwipeRefreshBinding
import com.bradefen.BR
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MonitorMonthFragment :
	Hilt_MonitorMonthFragment<AbstractSwipeRefreshBinding, MonitorMonthViewModel>(
		R.layout.fragment_monitor_swipeable_combined_chart,
		BR.viewModel,
		MonitorMonthViewModel::class,
		NavigationScope.ACTIVITY_POOL
	),
	RetryListener {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		bindContext(requireContext())
	}

	/**
	 * Unlike the hourly screen, no chart position is restored here, and each resume only asks the
	 * view model to show data.
	 */
	override fun onResume() {
		super.onResume()
		viewModel.showMonitorData()
	}

	/**
	 * Retry reloads with resetChart = true.
	 */
	override fun onRetry() {
		viewModel.reloadChart(resetChart = true)
	}

	/**
	 * Screen tracking:
	 * ========================
	 */
	private val contextDelegate = ScreenAnalyticsTracker(Screen.MonitorMonthScreen)

	fun bindContext(appContext: Context) = contextDelegate.sendScreenEvent(appContext)
}
