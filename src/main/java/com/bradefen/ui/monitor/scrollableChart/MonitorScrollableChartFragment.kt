/*
 * Base fragment for monitor screens with a horizontally scrolling chart: it connects the chart's
 * gestures to the view model and runs view model work at lifecycle points. When the binding is a
 * MonitorThreeHoursBinding, onBindingCreated finds the chart and attaches the gesture listener.
 * Drags report the new lowest visible index, gesture ends store the last MotionEvent, and taps
 * near that event toggle the selection. onPause cancels auto refresh and saves the page index,
 * onResume re-enables swipe refresh and rechecks auto refresh, and onDestroyView detaches the
 * listener.
 */
package com.bradefen.ui.monitor.scrollableChart

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.energy.getVisibleCenterMillis
import app.energy.stopChartDeceleration
import app.monitor.chart.ChartGestureListener
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.listener.ChartTouchListener
import com.bradefen.R
import com.bradefen.ui.monitor.MonitorEvent
import com.bradefen.ui.monitor.MonitorSelectionFragment
import app.ui.binding.MonitorThreeHoursBinding
import events.NavigationEvent
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import ui.monitor.scrollablechart.MonitorScrollableChartBaseViewModel
import app.base.NavigationScope

internal abstract class MonitorScrollableChartFragment<T: ViewDataBinding, E: MonitorScrollableChartBaseViewModel> (
  bindingLayoutId: Int,
  variableId: Int,
  clazz: KClass<out E>,
  viewModelOwner: NavigationScope
): MonitorSelectionFragment<T, E>(
                      bindingLayoutId,
                      variableId,
                      clazz = clazz,
                      viewModelOwner
) {
  /**
   * Secondary constructor that defaults the view model owner to NavigationScope.CURRENT_FRAGMENT.
   */
  constructor(bindingLayoutId: Int, variableId: Int, clazz: KClass<out E>) :
    this(bindingLayoutId, variableId, clazz, NavigationScope.CURRENT_FRAGMENT)

  /**
   * One listener instance, attached to the chart in onBindingCreated and removed in onDestroyView.
   */
  private val gestureListener = object : ChartGestureListener {
    override fun onChartSingleTapped(me: MotionEvent?) {
      // If no gesture has ended yet, the stored event is null and taps do nothing. For example, if
      // the last gesture ended at x = 200, taps from 190 to 210 are accepted.
      viewModel.motionEvents.get()?.let {
        // only a tap close to where the last gesture ended counts
        if (me != null && it.x - 10f <= me.x && me.x <= it.x + 10f) {
          // Toggles the selection of the entry in the middle of the visible interval.
          lifecycleScope.launch { viewModel.setVisibleInterval(forceRemoveEntrySelection = false) }
        }
      }
    }

    override fun onChartDoubleTapped(me: MotionEvent?) {}

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
      super.onChartTranslate(me, dX, dY)
      chart?.let {
        // lowestVisibleX is a float, and rounding turns it into an entry index; for example, 4.6
        // becomes 5. Drags that stay on the same rounded index launch no update.
        val lowestVisibleIndex = it.lowestVisibleX.roundToInt()
        if (viewModel.lowestVisibleIndex != lowestVisibleIndex)
          lifecycleScope.launch { viewModel.setVisibleInterval(lowestVisibleIndex) }
      }
    }

    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
      // onChartSingleTapped compares later taps against this stored event.
      viewModel.motionEvents.set(me)
      viewModel.lowestVisiblePosition.set(0)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    (binding as? MonitorThreeHoursBinding)?.let {
      val swipeRefresh = it.swipeRefresh
      swipeRefresh.isEnabled = false
      swipeRefresh.setOnRefreshListener(null)
      it.chartContainer.findViewById<Chart<*>>(R.id.chart).clear()
    }
  }

  override fun onDestroyView() {
    // The listener is removed before super.onDestroyView, because gestureListener reads viewModel
    // and lifecycleScope and must not be called once the view is gone.
    chart?.onChartGestureListener = null
    super.onDestroyView()
  }

  override fun onPause() {
    // The steps run in order in one coroutine: auto refresh is cancelled before the selection is
    // cleared, and the page index falls back to 0 without a chart.
    lifecycleScope.launch {
      viewModel.cancelAutoRefresh(clearAll = true)
      viewModel.setVisibleInterval(forceRemoveEntrySelection = true)
      // The page index also falls back to 0 when getVisibleCenterMillis yields null.
      viewModel.pageIndex = chart?.getVisibleCenterMillis(viewModel.pointsPerPeriod.get())?.toInt() ?: 0
    }
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    (binding as? MonitorThreeHoursBinding)?.let {
      it.swipeRefresh?.isEnabled = true
    }
    // Re-evaluates auto refresh, which onPause cancelled with clearAll = true.
    viewModel.checkAutoRefresh()
  }

  override fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {
    super.onBindingCreated(binding, savedInstanceState)
    if (binding is MonitorThreeHoursBinding) {
      // Other binding types leave chart untouched here, so the gesture listener is attached only
      // for this layout.
      chart = binding.chartContainer.findViewById(R.id.chart)
      chart?.onChartGestureListener = gestureListener
      // Posting defers the height measurement until the views have been laid out and have sizes.
      binding.screenHeightHelper.post { configureNavigationArrows(binding) }
    }
  }

  override fun onEvent(event: NavigationEvent) {
    when (event) {
      // For the tutorials event, the chart stops any fling, drops its data and redraws empty.
      // Every other event goes to the base class.
      MonitorEvent.MonitorTutorialsEvent -> {
        (binding as? MonitorThreeHoursBinding)?.let {
          val chart = it.chartContainer?.findViewById<CombinedChart>(R.id.chart)
          chart?.run {
            stopChartDeceleration()
            data = null
            invalidate()
          }
        }
      }
      else -> super.onEvent(event)
    }
  }

  override fun onTutorialsRequested() {
    (binding as? MonitorThreeHoursBinding)?.let { binding ->
      binding.monitorLayout.post { showTutorials(binding) }
    }
  }

  @Suppress("UNCHECKED_CAST")
  private fun configureNavigationArrows(binding: ViewDataBinding) {
    // This unchecked cast holds because the only caller, onBindingCreated, has already checked the
    // binding type.
    binding as MonitorThreeHoursBinding
    val screenHeightHelper = binding.screenHeightHelper
    val measurementPlaceholder = binding.monitorChartContainer.findViewById<View>(R.id.monitorLegends)
    val arrows = binding.navigationArrows
    // The computed height is stored in the view model and not applied to any view here.
    viewModel.minimumChartHeight.set(computeChartHeight(screenHeightHelper, measurementPlaceholder, arrows))
  }

  @Suppress("UNCHECKED_CAST")
  private fun showTutorials(binding: MonitorThreeHoursBinding) {
    val chart = binding.chartContainer.findViewById<CombinedChart>(R.id.chart)
    val measurementPlaceholder = binding.monitorChartContainer.findViewById<RecyclerView>(R.id.monitorLegends)
    // Tutorial steps are positioned against the layout, the chart and the legends list before
    // scheduleNavigation runs.
    monitorTutorialsAccessManager.positionTutorialSteps(binding.monitorLayout, chart, measurementPlaceholder)
    scheduleNavigation()
  }
}
