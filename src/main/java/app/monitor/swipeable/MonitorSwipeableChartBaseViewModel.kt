/*
 * Drives a bar chart that the user swipes through one week, month or year at a time.
 * `measurements` holds everything loaded so far, and `measurements2` holds only the part inside
 * the visible interval. A swipe calls the base class's period navigation. A change to
 * `currentStartDate` copies the date into `startDate`, refreshes the period text and filters the
 * loaded measurements again. `setVisibleInterval` then fetches more data, draws the data sets or
 * shows the empty state. Tapping a bar shows that measurement's details and hides the charts until
 * nothing is selected.
 */
package app.monitor.swipeable

import android.annotation.SuppressLint
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.base.EventProvider
import app.binding.adapters.DateTimeFormatter2
import app.energy.createHandler
import app.energy.periodStart
import app.energy.startOfWeek
import app.init.GetSystemPeriodStartDateUseCase
import app.init.GetSystemUseCase
import app.init.GetTimezoneUseCase
import app.init.ObserveSystemsUseCase
import app.login.LoginManager
import app.measurements.FetchAndStoreMeasurements
import app.measurements.ObserveMeasurementsUseCase
import app.monitor.chart.MonitorHelper
import app.tariff.ElectricityTariffUpdateNotifier
import app.tariff.usecase.GetElectricityTariffSettingsUseCase
import app.tariff.usecase.GetElectricityTariffTypeUseCase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.bradefen.ui.monitor.MonitorBaseViewModel
import com.bradefen.ui.monitor.chart.combinedChart.MonitorChartDataBuilder
import com.bradefen.utils.Timeperiod
import energy.measurement.Measurement
import resources.ResourceProvider
import kotlinx.coroutines.launch
import monitor.usecase.UpdateSyncLowestVisibleDateUseCase
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import kotlin.math.roundToInt
import logging.Logger

abstract class MonitorSwipeableChartBaseViewModel(
    eventProvider: EventProvider,
    resProvider: ResourceProvider,
    getSystemPeriodStartDateUseCase: GetSystemPeriodStartDateUseCase,
    monitorHelper: MonitorHelper,
    getSystemUseCase: GetSystemUseCase,
    observeSystemUseCase: ObserveSystemsUseCase,
    dateTimeFormatter: DateTimeFormatter2,
    getTimezoneUseCase: GetTimezoneUseCase,
    observeMeasurementsUseCase: ObserveMeasurementsUseCase,
    fetchMeasurementsUseCase: FetchAndStoreMeasurements,
    monitorChartDataFactory: MonitorChartDataBuilder,
    updateSyncLowestVisibleDateUseCase: UpdateSyncLowestVisibleDateUseCase,
    getElectricityTariffSettingsUseCase: GetElectricityTariffSettingsUseCase,
    getElectricityTariffTypeUseCase: GetElectricityTariffTypeUseCase,
    electricityTariffUpdateNotifier: ElectricityTariffUpdateNotifier,
    timeperiod: Timeperiod,
    authHandler: LoginManager
) : MonitorBaseViewModel(
    eventProvider,
    resProvider,
    getSystemPeriodStartDateUseCase,
    monitorHelper,
    observeSystemUseCase,
    getSystemUseCase,
    getTimezoneUseCase,
    observeMeasurementsUseCase,
    fetchMeasurementsUseCase,
    monitorChartDataFactory,
    updateSyncLowestVisibleDateUseCase,
    getElectricityTariffSettingsUseCase,
    getElectricityTariffTypeUseCase,
    electricityTariffUpdateNotifier,
    dateTimeFormatter,
    timeperiod,
    authHandler
) {
    /**
     * Chart entry x values are used as indexes into this list, so it must match the data sets that
     * are currently drawn.
     */
    val measurements2: ObservableField<List<Measurement>> = ObservableField(emptyList())
    /**
     * Starts at the start of the current week in `zoneId`. It also backs
     * `nextDateToLoadObservable`, so setting that observable fires the callback registered in
     * `init`.
     */
    private val currentStartDate = ObservableField(Instant.now().startOfWeek(zoneId))
    private var handler: Handler? = createHandler()

    init {
        // A null date is ignored. The `!!` on `measurements` assumes the full list has already
        // been set.
        currentStartDate.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                currentStartDate.get()?.let { date ->
                    viewModelScope.launch {
                        startDate.set(date)
                        loadIntervalData()
                        setVisibleInterval(measurements.get()!!, true)
                    }
                }
            }
        })
    }

    /**
     * On a wipe the start date is reset first, which fires the `currentStartDate` callback.
     */
    override suspend fun onNewMeasurementsReceived(measurements: List<Measurement>, wiped: Boolean, isV4: Boolean, syncPosition: Instant?) {
        if(wiped) {
            resetStartDateToNow()
        }
        // For example, a first measurement at midnight gives a next date of the following
        // midnight. An empty list keeps the previous `nextDateToLoad`.
        val nextDate = if (measurements.isNotEmpty()) {
            measurements.first().timestamp.plus(1, ChronoUnit.DAYS)
        } else {
            nextDateToLoad
        }
        nextDateToLoad = nextDate
        this.measurements.set(measurements)
        setVisibleInterval(measurements, true)
    }

    /**
     * Cancels auto refresh, optionally resets to the current period, then fetches from now with
     * both indicators shown.
     */
    override fun reloadChart(resetChart: Boolean) {
        cancelAutoRefresh(false)
        if (resetChart) { resetStartDateToNow() }
        val newStartDate = Instant.now()
        fetchNewData(newStartDate, showLoadingIndicator = true, showRefreshIndicator = true)
    }

    /**
     * Used by the fetch check in `setVisibleInterval`: 14 for weeks, 10 for months, 12 for years.
     * Any other period throws, so this may only be read for those three.
     */
    private val visibleCount: Int
        get() = when(timeperiod) {
            Timeperiod.WEEK -> 2 * 7
            Timeperiod.MONTH -> 10
            Timeperiod.YEAR -> 12
            else -> throw NoSuchElementException("HOUR, THREE_HOUR and DAY is not supported in swipeable chart")
        }
    /**
     * Written only by `setHighlightSelected`.
     */
    private var highlightSelected: Boolean = false

    val highlightState: ObservableField<Highlight> = ObservableField()

    // Height the fragment measures for the chart; its binding applies it as the minimum height.
    val minimumChartHeight = ObservableInt()

    val highlightListener: OnChartValueSelectedListener = object : OnChartValueSelectedListener {

        // The entry x is rounded to give the index into `measurements2`. The same-bar check
        // truncates x instead, so an x of 2.6 gives index 3 but is compared as 2.
        override fun onValueSelected(entry: Entry, highlight: Highlight?) {
            val index = entry.x.roundToInt()
            val previousHighlight = highlightState.get()
            setHighlightSelected(previousHighlight?.x?.toInt() == entry.x.toInt())
            highlightState.set(highlight)
            // Loading is set to true before the future check. When that check fails,
            // `launchNothingSelected` clears it again, but only if visible measurements exist.
            dataSource.getIsLoading().set(true)
            measurements2.get()?.let { measurements ->
                val measurement = run {
                    val measurement = measurements[index]
                    // Entries in the future cannot be selected
                    if (measurement.timestamp > Instant.now()) {
                        launchNothingSelected()
                        // Because `run` is inline, this return leaves `onValueSelected` itself, so
                        // the period text and the selection stay unchanged.
                        return
                    }
                    measurement
                }
                val zonedDateTime = measurement.timestamp.atZone(zoneId)
                val period = monitorHelper.dateTimeFormatter.formatForMonitorSelectedChartValue(zonedDateTime, timeperiod)
                periodText.set(period)
                dataSource.selectEntry(measurement)
                // Charts stay hidden while one entry's details are shown. `launchNothingSelected`
                // makes them visible again.
                setChartsVisible(false)
            }
        }

        override fun onNothingSelected() {
            launchNothingSelected()
        }

    }

    /**
     * `notifyChange` is called so observers are told even when `motionEvents` already held null.
     */
    private fun clearHighlight() {
        dataSource.getIsLoading().set(false)
        motionEvents.set(null)
        motionEvents.notifyChange()
    }

    override val nextDateToLoadObservable: ObservableField<Instant>
        get() = currentStartDate

    private var touchEvent: MotionEvent? = null
    private var touchStartX = 0f

    /**
     * Down records the start x. Up publishes the event through `motionEvents`. A cancel more than
     * 100px from the start counts as a swipe: a rightward move goes to the previous period and a
     * leftward move goes forward. Returning false leaves the event for the chart to handle too.
     */
    @SuppressLint("ClickableViewAccessibility")
    val touchListener = View.OnTouchListener { _, event ->
        touchEvent = event
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> touchStartX = event.x
            MotionEvent.ACTION_UP -> {
                motionEvents.set(touchEvent)
                motionEvents.notifyChange()
            }
            // A horizontal swipe of more than 100px switches to the previous or next period
            MotionEvent.ACTION_CANCEL -> {
                if (abs(event.x - touchStartX) > 100) {
                    clearHighlight()
                    if (event.x > touchStartX) {
                        previousPeriod()
                    } else {
                        updateNextDateToLoad()
                    }
                }
            }
        }
        false
    }

    /**
     * Does nothing unless both the start date and `endDate` are set. Otherwise it formats the
     * range as period text and passes it to `updatePeriod`.
     */
    private suspend fun loadIntervalData() {
        val nextDateToLoad = nextDateToLoadObservable.get()
        val newEndDate = endDate.get()
        if (nextDateToLoad != null && newEndDate != null) {
            val period = monitorHelper.dateTimeFormatter.formatDateRange(timeperiod, nextDateToLoad.atZone(zoneId), newEndDate.atZone(zoneId))
            periodText.set(period)
            updatePeriod(period, nextDateToLoad)
        }
    }

    /**
     * Moves to the start of the period that contains now. The callback in `init` then reloads the
     * visible interval.
     */
    open fun resetStartDateToNow() {
        val now = Instant.now()
        nextDateToLoadObservable.set(now.periodStart(timeperiod, zoneId))
    }

    fun setHighlightSelected(selected: Boolean) {
        this.highlightSelected = selected
    }

    /**
     * Runs only when visible measurements exist. It clears loading and pending touches, feeds the
     * intervals again, restores the range text and shows the charts.
     */
    fun launchNothingSelected() {
        viewModelScope.launch {
            val measurements = measurements2.get()
            if (!measurements.isNullOrEmpty()) {
                dataSource.getIsLoading().set(false)
                motionEvents.set(null)
                dataSource.updateIntervals(measurements2.get()!!, exclusiveEndDate = null)
                loadIntervalData()
                setChartsVisible(true)
            }
        }
    }

    /**
     * Both bounds are inclusive. There are three outcomes. With no measurements in range, data
     * ending at `endDate` is fetched without an indicator. With at least one non-empty
     * measurement, the interval is drawn. If every measurement is empty, the no-content state is
     * shown.
     */
    private fun setVisibleInterval(measurements: List<Measurement>, checkBarrier: Boolean = true) {
        Logger.log("--> Measurements: Check interval data for ${startDate.get()} - ${endDate.get()}")
        val intervalMeasurements = measurements.filter { it.timestamp >= startDate.get()!! && it.timestamp <= endDate.get()!! }
        if (intervalMeasurements.isEmpty()) {
            Logger.log("--> Measurements: No interval data for ${startDate.get()} - ${endDate.get()}")
            fetchNewData(endDate.get()!!, showLoadingIndicator = false)
        } else if (intervalMeasurements.any { !it.isEmpty() }) {
            Logger.log("--> Measurements: Interval data available")
            dataSource.updateIntervals(intervalMeasurements, exclusiveEndDate = null)
            measurements2.set(intervalMeasurements)
            val oldestChartMeasurement = measurements2.get()!!.first().timestamp
            val indexInMeasurements = this.measurements.get()!!.indexOfFirst { it.timestamp == oldestChartMeasurement }
            // Fetch further data once the visible interval gets close to the start of the loaded measurements
            if (checkBarrier && indexInMeasurements < visibleCount) {
                fetchNewData(nextDateToLoad, false, false, true)
            }
            setChartDataSets(measurements2.get()!!, startDate.get(), endDate.get())
            configureNoChartDataState()
            showLoadingIndicator.set(false)
            showRefreshIndicator.set(false)
        } else {
            showLoadingIndicator.set(false)
            showRefreshIndicator.set(false)
            showNoContent()
        }
    }

    /**
     * Redraws from the current visible subset. `notifyChange` forces observers of `measurements2`
     * to refresh even though the list itself is unchanged.
     */
    override fun onZoomChanged(zoomed: Boolean?) {
        measurements2.notifyChange()
        val measurements = measurements2.get()!!
        setChartDataSets(measurements, startDate.get(), endDate.get())
        updateNoDataFlags()
    }

    /**
     * Position syncing and visible range callbacks are not used by the swipeable chart.
     */
    override fun onPositionSynced(syncPosition: Int, wasPositionSynchronized: Boolean) {}

    override fun onVisibleRangeChanged(from: Instant, to: Instant?) {}

}
