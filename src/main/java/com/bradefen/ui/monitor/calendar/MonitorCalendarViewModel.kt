/*
 * Drives a monitor chart for a user-chosen date range: getMeasurements stores the range, fetches
 * measurements for it once, and feeds the result into the inherited dataSource and chart datasets,
 * while other paths show an empty or error state. The stored startDate, endDate and
 * measurementsList are shared state read by the chart tap listener, the touch listener, zoom
 * handling and reloadChart, so they only produce meaningful output after a fetch.
 * Streamed-measurement and sync callbacks from the base class do nothing here, so the chart
 * changes only through explicit fetches. Data-binding observers are kept in a BaseObservable that
 * the Observable methods delegate to.
 */
package com.bradefen.ui.monitor.calendar

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.base.EventProvider
import app.binding.adapters.DateTimeFormatter2
import app.init.GetSystemPeriodStartDateUseCase
import app.init.GetSystemUseCase
import app.init.GetTimezoneUseCase
import app.init.ObserveSystemsUseCase
import logging.Logger
import app.login.LoginManager
import app.measurements.FetchAndStoreMeasurements
import app.measurements.GetMeasurements
import app.measurements.MeasurementsResult
import app.measurements.ObserveMeasurementsUseCase
import app.monitor.chart.ChartSeries
import app.monitor.chart.MonitorHelper
import resources.ResourceProvider
import app.tariff.ElectricityTariffUpdateNotifier
import app.tariff.usecase.GetElectricityTariffSettingsUseCase
import app.tariff.usecase.GetElectricityTariffTypeUseCase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.bradefen.ui.monitor.MonitorBaseViewModel
import com.bradefen.ui.monitor.MonitorViewModel
import com.bradefen.ui.monitor.chart.combinedChart.MonitorChartDataBuilder
import com.bradefen.utils.Timeperiod
import de.ka.jamit.arch.base.BaseViewModel
import energy.measurement.Measurement
import java.time.Instant
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import monitor.usecase.UpdateSyncLowestVisibleDateUseCase

/**
 * ViewModel for the calendar-based monitor view, showing measurements for a custom date range.
 */
class MonitorCalendarViewModel(
    eventProvider: EventProvider,
    resProvider: ResourceProvider,
    monitorHelper: MonitorHelper,
    getSystemUseCase: GetSystemUseCase,
    getTimezoneUseCase: GetTimezoneUseCase,
    getSystemPeriodStartDateUseCase: GetSystemPeriodStartDateUseCase,
    fmt: DateTimeFormatter2,
    private val measurementsUseCase: GetMeasurements,
    observeMeasurementsUseCase: ObserveMeasurementsUseCase,
    fetchAndStoreMeasurementsUseCase: app.measurements.FetchAndStoreMeasurements,
    observeSystemUseCase: ObserveSystemsUseCase,
    monitorChartDataFactory: MonitorChartDataBuilder,
    updateSyncLowestVisibleDateUseCase: UpdateSyncLowestVisibleDateUseCase,
    getElectricityTariffSettingsUseCase: GetElectricityTariffSettingsUseCase,
    getElectricityTariffTypeUseCase: GetElectricityTariffTypeUseCase,
    electricityTariffUpdateNotifier: ElectricityTariffUpdateNotifier,
    authHandler: LoginManager,


) : MonitorBaseViewModel(
    eventProvider = eventProvider,
    resProvider = resProvider,
    getSystemPeriodStartDateUseCase = getSystemPeriodStartDateUseCase,
    monitorHelper = monitorHelper,
    observeSystemUseCase = observeSystemUseCase,
    getSystemUseCase = getSystemUseCase,
    getTimezoneUseCase = getTimezoneUseCase,
    observeMeasurementsUseCase = observeMeasurementsUseCase,
    fetchAndStoreMeasurementsUseCase = fetchAndStoreMeasurementsUseCase,
    monitorChartDataFactory = monitorChartDataFactory,
    updateSyncLowestVisibleDateUseCase = updateSyncLowestVisibleDateUseCase,
    getElectricityTariffSettingsUseCase = getElectricityTariffSettingsUseCase,
    getElectricityTariffTypeUseCase = getElectricityTariffTypeUseCase,
    electricityTariffUpdateNotifier = electricityTariffUpdateNotifier,
    dateTimeFormatter = fmt,
    timeperiod = Timeperiod.OVERALL,
    authHandler = authHandler
), Observable {

    private var overlayEnabled = false

    // True when the latest tap hit the same integer x as the previously highlighted entry, meaning
    // the same bar was selected again; recomputed on each onValueSelected.
    var highlightActive = false
    val minimumChartHeight = ObservableInt()
    private val highlightObservable = ObservableField<Highlight>()
    // Holds data-binding callbacks for this class, which already extends a view model base class
    // and so cannot also extend BaseObservable.
    private val propertyChangeRegistry = BaseObservable()
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        propertyChangeRegistry.addOnPropertyChangedCallback(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        propertyChangeRegistry.removeOnPropertyChangedCallback(callback)
    }

    // Starts as an empty list and is only replaced with fetched results, which the !! reads below
    // rely on; positions in this list are what the chart listener derives from entry x values.
    private val measurementsList = ObservableField<List<Measurement>>(emptyList())

    @SuppressLint("ClickableViewAccessibility")
    private val touchListener: View.OnTouchListener = View.OnTouchListener { _, event ->  handleTouchEvent(event)}

    // Only a finger lift is acted on: it publishes the event through motionEvents, redraws the
    // intervals from the current list, and returns true to consume it. ACTION_DOWN, any other
    // action and a null event return false, so the chart still handles them.
    private fun handleTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> Unit
            MotionEvent.ACTION_UP -> {
                motionEvents.set(event)
                // notifyChange fires observers even when the same MotionEvent instance is set
                // again.
                motionEvents.notifyChange()
                dataSource.updateIntervals(measurementsList.get()!!, exclusiveEndDate = null)
                return true
            }
        }

        return false
    }

    fun getHighlight(): ObservableField<Highlight> = highlightObservable
    fun getMeasurementsList() = measurementsList

    // Formats both dates in zoneId as an OVERALL range; if either is missing, the label becomes an
    // empty string rather than null.
    private fun updateDateRangeLabel() {
        val start = startDate.get()
        val end = endDate.get()
        val text = if (start != null && end != null) {
            val formatterLocal = monitorHelper.dateTimeFormatter
            val s = start.atZone(zoneId)
            val e = end.atZone(zoneId)
            formatterLocal.formatDateRange(Timeperiod.OVERALL, s, e)
        } else null
        periodText.set(text.orEmpty())
    }

    // Ignored; the shown range changes only through getMeasurements.
    override fun onVisibleRangeChanged(from: Instant, to: Instant?) = Unit

    // Pushes the list into dataSource first, then calls configureNoChartDataState with its
    // defaults, unlike the flags passed by showEmptyState and resetDateRange.
    private fun showMeasurements() {
        val data = measurementsList.get()!!
        dataSource.updateIntervals(data, exclusiveEndDate = null)
        configureNoChartDataState()
    }

    private fun showEmptyState() {
        dataSource.updateIntervals(emptyList(), exclusiveEndDate = null)
        configureNoChartDataState(noDataAvailable = true)
    }

    // The loading indicator stays on after the reset until a later getMeasurements result turns it
    // off.
    fun resetDateRange() {
        startDate.set(null)
        endDate.set(null)
        configureNoChartDataState(noDateRangeSelected = true)
        showLoadingIndicator.set(true)
    }

    // The range runs from the system period start to the current moment, evaluated on each call.
    suspend fun getDatePickerRange(): ClosedRange<Instant> = getSystemPeriodStartDateUseCase()..Instant.now()


    /**
     * Loads and displays measurements for a custom range.
     */
    suspend fun getMeasurements(start: Instant, end: Instant) {
        Logger.log("--> Load calendar measurement from $start to $end")
        // Dates are stored before fetching, so the label, the chart listener and reloadChart use
        // this range even if the fetch fails.
        startDate.set(start)
        endDate.set(end)
        updateDateRangeLabel()
        showLoadingIndicator.set(true)
        // Bounds reach the use case as whole epoch seconds, so any sub-second part is dropped; for
        // example, 10.9 s becomes 10.
        when(val measurementsResult = measurementsUseCase.fetch(from = start.epochSecond, to = end.epochSecond)){
            is MeasurementsResult.Success -> {
                showLoadingIndicator.set(false)
                showRefreshIndicator.set(false)
                showNoData.set(false)
                // The result's timeperiod replaces the OVERALL value given at construction and is
                // later used to format selected chart values.
                timeperiod = measurementsResult.timeperiod
                measurementsList.set(measurementsResult.measurements)
                // Datasets are built before showMeasurements pushes the same list into the
                // intervals.
                setChartDataSets(measurementsList.get()!!, start, end)
                showMeasurements()
            }
            MeasurementsResult.NoContent -> {
                showLoadingIndicator.set(false)
                showRefreshIndicator.set(false)
                // NoContent keeps showNoData off and instead shows the chart's empty state with
                // noDataAvailable.
                showNoData.set(false)
                showEmptyState()
            }
            is MeasurementsResult.Error -> {
                showLoadingIndicator.set(false)
                showRefreshIndicator.set(false)
                showNoData.set(true)
                // Errors go through the shared handler, with handleEvent as the event sink;
                // measurementsList and the dates are left as they were.
                handleCommonError(error = measurementsResult.error, ::handleEvent, false)
            }
        }


    }

    fun getChartListener(): OnChartValueSelectedListener {
        return chartListener
    }

    fun getTouchListener(): View.OnTouchListener {
        return touchListener
    }

    /**
     * Shows the retry state, requests the default selection and emits a back event.
     */
    fun onCalendarOpened() {
        // The default-selection event is sent before the back event, so receivers see them in that
        // order.
        configureNoChartDataState(noDateRangeSelected = true)
        handleEvent(MonitorViewModel.ShowDefaultSelection(true))
        emitCloseEvent()
    }

    /**
     * Emits a back event.
     */
    fun emitCloseEvent() {
        handleEvent(BaseViewModel.BackEvent)
    }

    private val chartListener: OnChartValueSelectedListener = object : OnChartValueSelectedListener {
        override fun onValueSelected(entry: Entry, highlight: Highlight?) {
            // The rounded x is used directly as a position in measurementsList; for example, x =
            // 2.6 selects measurements[3].
            val i = entry.x.roundToInt()
            // Compared before highlightObservable is overwritten, using truncation rather than
            // rounding: a previous highlight at 4.3 and a new entry at 4.9 both give 4, so
            // highlightActive becomes true.
            highlightActive =
                highlightObservable.get() != null && highlightObservable.get()!!.x.toInt() == entry.x.toInt()
            highlightObservable.set(highlight)
            measurementsList.get()?.let { measurements ->
                val formatterLocal = monitorHelper.dateTimeFormatter
                val m = measurements[i]
                val formattedWithDate = formatterLocal.formatForMonitorSelectedChartValue(
                    m.timestamp.atZone(zoneId),
                    timeperiod,
                    startDate.get()?.atZone(zoneId),
                    endDate.get()?.atZone(zoneId)
                )
                // The range label is replaced by the selected value's time, formatted with the
                // current timeperiod and the range bounds.
                periodText.set(formattedWithDate)
                dataSource.selectEntry(m)
            }
        }

        override fun onNothingSelected() {
            // Restores the full intervals, clears the dataSource loading flag and puts the range
            // label back; with no measurements, nothing changes and the label keeps the last
            // selected value.
            measurementsList.get()?.takeIf { it.isNotEmpty() }?.let { measurements ->
                dataSource.updateIntervals(measurements, exclusiveEndDate = null)
                dataSource.getIsLoading().set(false)
                updateDateRangeLabel()
            }
        }
    }

    override fun onChartExtended(ext: Boolean) {

    }

    // Streamed updates are ignored, so this chart changes only through getMeasurements.
    override suspend fun onNewMeasurementsReceived(
        measurements: List<Measurement>,
        wiped: Boolean,
        isV4: Boolean,
        syncPosition: Instant?,
    ) = Unit

    override fun onPositionSynced(id: Int, dataFetchedFromServer: Boolean) = Unit

    // isZoomed is not read. notifyChange re-triggers bindings on the unchanged list, datasets are
    // rebuilt with the current bounds (which are null after resetDateRange), and the
    // no-data-selected state is set when no ChartSeries entry is visible.
    override fun onZoomChanged(isZoomed: Boolean?) {
        measurementsList.notifyChange()
        setChartDataSets(measurementsList.get()!!, startDate.get(), endDate.get())
        val anyVisible = ChartSeries.entries.any { it.isVisible }
        configureNoChartDataState(noDataSelected = !anyVisible)
    }

    override fun reloadChart(resetChart: Boolean) {
        // Runs as a coroutine in viewModelScope; resetChart is not read.
        viewModelScope.launch {
            try {
                // s and e are the ObservableField holders rather than the dates, so this check
                // tests the fields themselves; an unset date instead makes get()!! throw, which
                // the catch turns into hiding the refresh indicator and a back event.
                val s = startDate
                val e = endDate
                if (s == null || e == null) {
                    showRefreshIndicator.notifyChange()
                    emitCloseEvent()
                } else {
                    // The refresh indicator is turned on here and turned off by every result
                    // branch in getMeasurements.
                    showRefreshIndicator.set(true)
                    getMeasurements(
                        start = s.get()!!,
                        end = e.get()!!,
                    )
                }
            } catch (ex: Exception) {
                showRefreshIndicator.set(false)
                emitCloseEvent()
            }
        }
    }

    // Reads overlayEnabled, which starts false and is not assigned elsewhere in this class.
    override val isRetryButtonVisible: Boolean
        get() = overlayEnabled
}
