/*
 * Drives a cloud measurement chart. Tab selection, swipes and value taps go to the range
 * controller (CloudChartNavigationItemViewModel), which holds the time period and date range.
 * Measurement details go to the highlight controller (CloudChartItems), and new ranges are
 * reported outward through updateChartCallback. setCloudMeasurements builds the chart series,
 * filtered by the legend visibility read from LegendVisibilityReader, and updates the no-data
 * state. Legend changes are written back through LegendSelectionWriter, and setCloudMeasurements
 * is replayed with the last received measurements.
 */
package com.bradefen.ui.cloud.items.chart

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.BaseBindingViewModel
import app.binding.adapters.DateTimeFormatter2
import app.energy.EnergyLabelFormatter
import app.init.GetTimezoneUseCase
import logging.Logger
import resources.ResourceProvider
import app.settings.LegendSelectionWriter
import app.settings.LegendVisibilityReader
import app.ui.state.ChartDataStateHandler
import app.ui.state.NoDataStateDelegate
import cloud.CloudMeasurements
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.tabs.TabLayout
import com.bradefen.R
import com.bradefen.utils.Timeperiod
import events.Event
import app.events.ShowDateRangePickerEvent
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

class CloudChartItemViewModel(
    private val parent: ViewModel,
    private val resProvider: ResourceProvider,
    private val dateTimeFormatter: DateTimeFormatter2,
    private val measurementFormatter: EnergyLabelFormatter,
    val getTimezoneUseCase: GetTimezoneUseCase,
    private val setLegendSelectionUseCase: LegendSelectionWriter,
    private val isLegendSelectedUseCase: LegendVisibilityReader,
    private val updateChartCallback: (Instant, Instant, Timeperiod) -> Unit,
    private val eventHandler: (Event) -> Unit,
) : BaseBindingViewModel(R.layout.layout_cloud_chart), ChartDataStateHandler {
    companion object

    /**
     * Tab positions 0 to 3 map to DAY, WEEK, MONTH and YEAR, and position 4 opens the picker. The
     * callback then fires with the controller's current range for every tab. For position 4 this
     * is the range from before the user picks one, because the picker result arrives later through
     * setCustomDateRange.
     */
    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                when (it.position) {
                    0 -> rangeController.setTimeperiodAndUpdate(Timeperiod.DAY)
                    1 -> rangeController.setTimeperiodAndUpdate(Timeperiod.WEEK)
                    2 -> rangeController.setTimeperiodAndUpdate(Timeperiod.MONTH)
                    3 -> rangeController.setTimeperiodAndUpdate(Timeperiod.YEAR)
                    4 -> showDaterangePicker()
                }
                updateChartCallback(
                    rangeController.startDate,
                    rangeController.endDate,
                    rangeController.timeperiod
                )
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * The navigation item gets onDaterangeChanged and showDaterangePicker as callbacks, so its own
     * arrows and range text can page the chart or open the picker.
     */
    val rangeController = CloudChartNavigationItemViewModel(
        parent, dateTimeFormatter, getTimezoneUseCase, ::onDaterangeChanged, ::showDaterangePicker
    )

    /**
     * The highlight controller calls onActiveCloudEntriesChanged when the user toggles legend
     * entries.
     */
    val highlightController = CloudChartItems(
        resProvider, measurementFormatter, ::onActiveCloudEntriesChanged, isLegendSelectedUseCase
    )

    val chartItems = ObservableField<CloudChartData>()
    /**
     * Holds the last measurements received, which are replayed on legend changes and on refresh;
     * it stays null until the first setCloudMeasurements call.
     */
    private var selectedMeasurements: CloudMeasurements? = null
    /**
     * The chart's x values index into this list, so it must have as many items as the chart has x
     * positions.
     */
    var measurements: List<CloudMeasurements> = listOf()
        private set
    private val itemState = NoDataStateDelegate(resProvider)

    private var lastTouchEvent: MotionEvent? = null
    var highlightState = ObservableField<Highlight>()
        private set
    private var touchDownX = 0.0f

    val chartSelectionListener = object : OnChartValueSelectedListener {
        override fun onValueSelected(e: Entry, h: Highlight?) {
            // The x value is rounded to a list index, for example x = 2.6 selects index 3. An x
            // outside the list's indices throws.
            val xValue = e.x.roundToInt()
            val selectedEntry = measurements[xValue]
            val currentHighlight = highlightState.get()
            // Tapping the already highlighted column again clears the highlight instead of
            // reselecting it. The comparison truncates both x values.
            if (currentHighlight != null && currentHighlight.x.toInt() == e.x.toInt()) {
                refreshChart()
                return
            }
            highlightState.set(h)
            rangeController.setPeriodTextForSelectedEntry(selectedEntry.date)
            highlightController.updateMeasurements(selectedEntry)
            // Arrows are hidden while a single entry is highlighted and come back through
            // refreshChart.
            rangeController.setArrowsVisible(false)
        }

        override fun onNothingSelected() {
            // Arrows stay hidden after deselection only when the overall range is selected.
            refreshChart(!rangeController.overallSelected.get())
        }
    }

    /**
     * Bound to the view. It is set to the last event on ACTION_UP and to null after a swipe, and
     * notifyChange forces a rebind even when the value is unchanged.
     */
    var touchEvents = ObservableField<MotionEvent>()
        private set

    @SuppressLint("ClickableViewAccessibility")
    val touchListener = View.OnTouchListener { view, event -> onTouch(view, event) }

    override val noDataMessage: ObservableField<String>
        get() = itemState.noDataMessage
    val stateBinding: ObservableBoolean
        get() = itemState.noDataVisible

    override fun configureNoChartDataState(
        noDataAvailable: Boolean,
        noDataSelected: Boolean,
        noDateRangeSelected: Boolean
    ) {
        itemState.configureNoChartDataState(noDataAvailable, noDataSelected, noDateRangeSelected)
    }

    fun setCloudMeasurements(cloudMeasurements: CloudMeasurements) {
        selectedMeasurements = cloudMeasurements
        // The series length depends on the period: 24 for DAY, 7 for WEEK, 12 for YEAR, and 4 for
        // any other period such as MONTH.
        val expectedItems = when (rangeController.timeperiod) {
            Timeperiod.YEAR -> 12
            Timeperiod.WEEK -> 7
            Timeperiod.DAY -> 24
            else -> 4
        }
        // The chart series come from createSamples(expectedItems), while the highlight controller
        // below gets the received cloudMeasurements.
        measurements = CloudMeasurements.createSamples(expectedItems)
        val activeEntries = getActiveLegendEntries()
        chartItems.set(
            CloudChartData.fromChartData(
                measurements,
                activeEntries
            )
        )
        highlightController.updateMeasurements(cloudMeasurements)
        // With no legend entry active, the no-data-selected state is shown.
        configureNoChartDataState(noDataSelected = activeEntries.isEmpty())
    }

    private fun dismissDatePicker() {
        Logger.log("--> Calendar dismissed")
        // An empty range from epoch 0 to epoch 0 is set, the highlight details are cleared and the
        // no-data-selected state is shown.
        rangeController.setCustomDateRange(Instant.ofEpochSecond(0), Instant.ofEpochSecond(0))
        rangeController.setArrowsVisible(false)
        highlightController.updateMeasurements(null)
        configureNoChartDataState(noDataSelected = true)
    }

    private fun getActiveLegendEntries(): List<ChartEntryType> {
        return ChartEntryType.entries.filter { isLegendSelectedUseCase.isLegendVisible(it.name) }
    }

    private fun onActiveCloudEntriesChanged(activeEntries: List<ChartEntryType>) {
        // Every entry type is persisted, and each is marked visible only if it is in
        // activeEntries, so omitted types are turned off.
        ChartEntryType.entries.forEach {
            setLegendSelectionUseCase.setLegendSelected(it.name, activeEntries.contains(it))
        }
        configureNoChartDataState(noDataSelected = activeEntries.isEmpty())
        selectedMeasurements?.let { setCloudMeasurements(it) }
    }

    private fun onDaterangeChanged(startDate: Instant, endDate: Instant, timeperiod: Timeperiod) {
        Logger.log("--> New daterange: $startDate - $endDate")
        updateChartCallback(startDate, endDate, timeperiod)
    }

    /**
     * Returns false, so the chart still receives each event for its own selection handling.
     */
    private fun onTouch(view: View?, event: MotionEvent?): Boolean {
        lastTouchEvent = event
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
            }

            // A horizontal swipe of more than 100px pages to the previous or next period
            MotionEvent.ACTION_CANCEL -> {
                // For example, a touch down at x = 300 followed by a cancel at x = 450 moves 150
                // px to the right and pages to the previous period. A move to x = 150 would page
                // to the next one.
                if (abs(event.x - touchDownX) > 100) {
                    touchEvents.set(null)
                    touchEvents.notifyChange()
                    refreshChart()
                    if (event.x > touchDownX) {
                        rangeController.onPreviousClicked()
                    } else {
                        rangeController.onNextClicked()
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                touchEvents.set(lastTouchEvent)
                touchEvents.notifyChange()
            }
        }
        return false
    }

    /**
     * Clears the highlight, restores the period text for the whole visible range and the full
     * measurements, then sets arrow visibility.
     */
    private fun refreshChart(areArrowsVisible: Boolean = true) {
        highlightState.set(null)
        rangeController.setPeriodTextForVisibleRange(rangeController.timeperiod)
        selectedMeasurements?.let {
            highlightController.updateMeasurements(it)
        }
        rangeController.setArrowsVisible(areArrowsVisible)
    }

    private fun showDaterangePicker() {
        // Runs in the parent's viewModelScope. The earliest selectable start is a fixed local
        // start of day, converted to an Instant in the zone from getTimezoneUseCase. The event
        // carries setCustomDateRange for a confirmed range and dismissDatePicker for a dismissal.
        parent.viewModelScope.launch {
            val date = LocalDateTime.of(2021, 1, 1, 0, 0)
            val timezone = getTimezoneUseCase()
            val startDate = ZonedDateTime.of(date, timezone).toInstant()
            eventHandler(ShowDateRangePickerEvent(startDate, rangeController::setCustomDateRange, ::dismissDatePicker))
        }
    }
}
