package com.bradefen.ui.monitor.swipeableChart

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.base.NavigationScope
import com.github.mikephil.charting.charts.BarLineChartBase
import com.bradefen.R
import com.bradefen.ui.monitor.MonitorSelectionFragment
import app.ui.binding.AbstractSwipeRefreshBinding
import kotlin.reflect.KClass
import app.monitor.swipeable.MonitorSwipeableChartBaseViewModel

/**
 * Abstract Fragment, encapsulating the logic common to the swipeable monitor chart screens
 * @param T the ViewDataBinding to inflate
 * @param E the ViewModel this Fragment will be instantiated with
 * @param bindingLayoutId resource, representing the Fragment's UI
 * @param variableId the BR-id, this Viewmodel is bound to
 * @param clazz necessary to obtain the correct ViewModel
 * @param viewModelOwner determines the scope the ViewModel is obtained from
 */
abstract class MonitorSwipeableChartFragment<T : ViewDataBinding, E : MonitorSwipeableChartBaseViewModel>(
    bindingLayoutId: Int,
    variableId: Int,
    clazz: KClass<out E>,
    viewModelOwner: NavigationScope
) : MonitorSelectionFragment<T, E>(bindingLayoutId, variableId, clazz, viewModelOwner) {

	/**
	 * This method takes place on binding creation, calculates the height, the chart can
	 * fill out and forwards that information to the [MonitorSwipeableChartBaseViewModel].
	 * @param binding refers to the [ViewDataBinding] of this [MonitorSwipeableChartFragment] representing
	 * the visual UI
	 */
	private fun configureNavigationArrows(binding: AbstractSwipeRefreshBinding) {
		// The height left by the legends and arrows goes to the view model, which the chart's
		// binding applies as its minimum height.
		viewModel.minimumChartHeight.set(
			computeChartHeight(binding.refreshLayout, binding.headerContainer.findViewById(R.id.monitorLegends),
				binding.dividerView)
		)
	}

	/**
	 * This method takes place once Tutorials have been requested. It delivers the required positions
	 * for guiding the user to the right elements.
	 * @param binding refers to the [ViewDataBinding] of this [MonitorSwipeableChartFragment] representing
	 * the visual UI
	 */
	private fun initTutorialLayout(binding: AbstractSwipeRefreshBinding) {
		monitorTutorialsAccessManager.positionTutorialSteps(
			monitorLayout = binding.contentLayout,
			monitorCombinedChart = binding.viewContainer.findViewById(R.id.combinedChart),
			monitorLegends = binding.headerContainer.findViewById(R.id.monitorLegends)
		)
		// Runs only once the tutorial steps have been positioned.
		scheduleNavigation()
	}

	override fun onDestroyView() {
		super.onDestroyView()

		(binding as? AbstractSwipeRefreshBinding)?.apply {
			refreshLayout.apply {
				// Refresh is disabled and its listener cleared; onResume turns isEnabled back on.
				isEnabled = false
				setOnRefreshListener(null)
			}
			viewContainer.findViewById<BarLineChartBase<*>>(R.id.combinedChart).clear()
		}
	}

	override fun onPause() {
		super.onPause()
		viewModel.apply {
			// Paired with checkAutoRefresh in onResume.
			cancelAutoRefresh(true)
			launchNothingSelected()
		}
	}

	override fun onResume() {
		super.onResume()

		(binding as? AbstractSwipeRefreshBinding)?.apply {
			refreshLayout?.isEnabled = true
		}
		viewModel.checkAutoRefresh()
	}

	override fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {
		super.onBindingCreated(binding, savedInstanceState)
		(binding as? AbstractSwipeRefreshBinding)?.apply {
			// Deferred with post so the chart height is computed from sizes read after the view
			// has been measured, not while the binding is being created.
			refreshLayout.post {
				configureNavigationArrows(binding = this)
			}
		}
	}

	override fun onTutorialsRequested() {
		(binding as? AbstractSwipeRefreshBinding)?.apply {
			// Deferred the same way, so the on-screen locations used for the tutorial steps are
			// read after layout.
			contentLayout.post {
				initTutorialLayout(binding = this)
			}
		}
	}
}
