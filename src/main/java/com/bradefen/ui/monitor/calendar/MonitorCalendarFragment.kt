/*
 * Shows the calendar page of the monitor, where the user picks a date range and the chart and list
 * are loaded for it. A date range picker opens on a back event or when the tutorials finish. A
 * chosen range is loaded through the view model, and the parent MonitorFragment is then told to
 * leave its default selection. The page visibility hooks reset the range when the page is hidden
 * and notify the view model when it is shown.
 */
package com.bradefen.ui.monitor.calendar

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import analytics.events.Screen
import app.analytics.ScreenAnalyticsTracker
import app.base.NavigationScope
import app.binding.adapters.RetryListener
import app.datepicker.DateRangePickerFactory
import app.ui.binding.MonitorCalendarBindingBase
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.CombinedChart
import com.bradefen.BR
import com.bradefen.R
import com.bradefen.ui.monitor.MonitorFragment
import com.bradefen.ui.monitor.MonitorPageVisibility
import com.bradefen.ui.monitor.MonitorViewModel
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseViewModel
import events.NavigationEvent
import java.time.Instant
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MonitorCalendarFragment :
    Hilt_MonitorCalendarFragment<MonitorCalendarBindingBase, MonitorCalendarViewModel>(
        R.layout.fragment_monitor_calendar,
        BR.viewModel,
        MonitorCalendarViewModel::class,
        NavigationScope.ACTIVITY_POOL,
    ),
    MonitorPageVisibility,
    RetryListener {

    /**
     * Reports the date picker screen to analytics once per onCreate.
     */
    private val contextAttacher = ScreenAnalyticsTracker(Screen.MonitorDatePickerScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachAppContext(requireContext())
    }

    fun attachAppContext(appContext: Context) {
        contextAttacher.sendScreenEvent(appContext)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Turns off pull-to-refresh and drops its listener, then clears the chart before the view
        // goes away; onResume turns refresh back on.
        binding?.let {
            it.refreshLayout.apply {
                isEnabled = false
                setOnRefreshListener(null)
            }
            it.itemContainer.findViewById<BarLineChartBase<*>>(R.id.mp_bar_chart).clear()
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.refreshLayout?.isEnabled = true
    }

    /**
     * Hiding the page resets the date range, so a later visit starts from the view model's default
     * range.
     */
    override fun onPageHidden() = viewModel.resetDateRange()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The chart height is computed in a posted task so that the footer, list and footer layout
        // are measured before computeChartHeight reads them.
        binding?.let { binding ->
            binding.footerView.post { this.bindArrowsLayout(binding) }
        }
    }

    override fun onPageShown() = viewModel.onCalendarOpened()

    override fun onRetry() = viewModel.reloadChart(resetChart = true)

    override fun onEvent(event: NavigationEvent) {
        super.onEvent(event)
        // The base class handles each event first; only back events and default-selection events
        // get extra handling here, and all other events are ignored.
        when (event) {
            is BaseViewModel.BackEvent -> showDatePickerDialog()
            is MonitorViewModel.ShowDefaultSelection -> setDefaultSelection(event.showDefaultSelection)
        }
    }

    override fun onTutorialsCompleted() = showDatePickerDialog()

    override fun onTutorialsRequested() {
        binding?.contentLayout?.let {
            // Posting waits until the content layout is laid out, so the tutorial steps can be
            // placed over views that already have positions.
            it.post {
                initMonitorChart()
            }
        }
    }

    /**
     * Positions the tutorial steps on the monitor layout, the chart and the list.
     */
    private fun initMonitorChart() {
        binding?.let {
            val tutorial = it.contentLayout
            val head = it.itemContainer.findViewById<CombinedChart>(R.id.mp_bar_chart)
            val list = it.container.findViewById<RecyclerView>(R.id.list)

            // scheduleNavigation runs after this block even when binding is null.
            monitorTutorialsAccessManager.positionTutorialSteps(tutorial, head, list)
        }
        scheduleNavigation()
    }

    private fun bindArrowsLayout(binding: MonitorCalendarBindingBase) {
        viewModel.minimumChartHeight.set(
            computeChartHeight(
                binding.footerView,
                binding.container.findViewById<View>(R.id.list),
                binding.footerLayout,
            )
        )
    }

    /**
     * Display the date picker dialog where the user can indicate start and end date for new chart data load.
     */
    private fun showDatePickerDialog() {
        // The picker range is fetched in the view lifecycle scope, so a destroyed view cancels the
        // launch before the dialog is shown.
        viewLifecycleOwner.lifecycleScope.launch {
            val range = viewModel.getDatePickerRange()
            DateRangePickerFactory.createDatePicker(
                range = range,
                showSelectionCallback = ::showCustomSelection,
                dismissCallback = ::onDatePickerDismissed,
            ).show(parentFragmentManager, toString())
        }
    }

    private fun onDatePickerDismissed() {
        // Dismissing the picker without a choice only hides the loading indicator.
        viewModel.showLoadingIndicator.set(false)
    }

    /**
     * Load measurements between [start] and [end], then leave the default selection.
     */
    private fun showCustomSelection(start: Instant, end: Instant) {
        // Default selection is turned off only after getMeasurements returns for the chosen start
        // and end.
        lifecycleScope.launch {
            viewModel.getMeasurements(start, end)
            setDefaultSelection(false)
        }
    }

    /**
     * Throws if the parent fragment is not a MonitorFragment.
     */
    private fun setDefaultSelection(defaultSelection: Boolean) {
        (requireParentFragment() as MonitorFragment).setDefaultSelection(defaultSelection)
    }
}
