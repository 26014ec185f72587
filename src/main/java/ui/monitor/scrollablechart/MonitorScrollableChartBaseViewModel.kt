/*
 * Keeps a scrollable measurement chart's visible window in step with a list of measurements,
 * converting between chart x positions and list indexes through computeLeftOffset. New lists
 * arrive through onNewMeasurementsReceived, which pads day periods with future placeholder
 * entries, updates the point count, reapplies the window and rebuilds the chart data.
 * setVisibleInterval turns a chart position into a slice of the list, then updates the header text
 * or the selected entry, and may request more data when the slice nears the list's start. Next and
 * previous period navigation find target positions by binary search over timestamps and publish
 * them through chartResetValue, while synchronizeCharDataAndPosition and onPositionSynced move the
 * chart to a synchronized date.
 */
package ui.monitor.scrollablechart

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.base.EventProvider
import app.binding.adapters.DateTimeFormatter2
import app.init.GetSystemPeriodStartDateUseCase
import app.init.GetSystemUseCase
import app.init.GetTimezoneUseCase
import app.init.ObserveSystemsUseCase
import app.login.LoginManager
import app.measurements.FetchAndStoreMeasurements
import app.measurements.ObserveMeasurementsUseCase
import app.measurements.SyncMeasurementsUseCase
import app.measurements.SyncResult
import app.monitor.chart.MonitorHelper
import resources.ResourceProvider
import app.tariff.ElectricityTariffUpdateNotifier
import app.tariff.usecase.GetElectricityTariffSettingsUseCase
import app.tariff.usecase.GetElectricityTariffTypeUseCase
import logging.Logger
import app.energy.createHandler
import app.energy.endOfDay
import app.energy.periodEnd
import app.energy.periodStart
import app.energy.roundTo
import app.energy.subscribeObservable
import io.reactivex.rxjava3.core.Observable
import com.bradefen.ui.monitor.MonitorBaseViewModel
import com.bradefen.ui.monitor.chart.combinedChart.MonitorChartData
import com.bradefen.ui.monitor.chart.combinedChart.MonitorChartDataBuilder
import com.bradefen.utils.Timeperiod
import energy.measurement.Measurement
import java.time.Duration
import java.time.Instant
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import monitor.usecase.UpdateSyncLowestVisibleDateUseCase
import kotlin.math.min

/**
 * Represents the base class for a monitor scrollable chart ViewModel. This ViewModel is responsible for handling
 * all the chart data and logic for the scrollable chart and extends the [MonitorBaseViewModel].
 *
 * This ViewModel contains logic for loading new data and preloading data in order to display more
 * content in the chart.
 */
abstract class MonitorScrollableChartBaseViewModel(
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
    val syncMeasurementsUseCase: SyncMeasurementsUseCase,
    getElectricityTariffSettingsUseCase: GetElectricityTariffSettingsUseCase,
    getElectricityTariffTypeUseCase: GetElectricityTariffTypeUseCase,
    electricityTariffUpdateNotifier: ElectricityTariffUpdateNotifier,
    timeperiod: Timeperiod,
    authHandler: LoginManager,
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
    authHandler,
) {
    /**
     * Chart x position last passed to setVisibleInterval. It is stored before any other work, so
     * it is the default for later calls such as refreshChart and is reapplied when new data
     * arrives.
     */
    var lowestVisibleIndex: Int = 0
        private set
    /**
     * Set by reloadChart and read by onNewMeasurementsReceived to decide whether to jump back to
     * the newest page; resetChartToNow clears it.
     */
    private var chartReset = false
    /**
     * Number of placeholder entries fillFutureMeasurements appended after the last real
     * measurement; latestMeasurementDate skips them and setChartDataSets receives the count as
     * futureValuesCount.
     */
    var preloadedDataCount = 0
        private set

    /** Measurements of the currently visible interval */
    private var visibleMeasurements = listOf<Measurement>()
    /**
     * Set by handleLeftEndOfTheChartIfReached only while exactly one load runs and the computed
     * end index is below visibleCount; cleared whenever the start index lies inside the data.
     */
    var dataLoadingFlag = ObservableBoolean(false)
        private set
    /**
     * Chart position the view should scroll to after a sync; scrollToInstant sets it, while
     * resetChartToNow, onPositionSynced and updateLowestVisibleDate set it back to 0.
     */
    var lowestVisiblePosition = ObservableInt(0)
        private set
    /**
     * Set when synchronizeCharDataAndPosition starts; cleared by NothingToSynchronize and Error
     * results, by scrollToInstant when it finds the date, and by onPositionSynced.
     */
    val syncInProgress = ObservableBoolean(false)
    /** Entries the chart shows at once. */
    val visibleCount = ObservableInt(computeVisibleCount())
    /** Chart position the chart view moves to; -1 leaves it where it is. */
    val chartResetValue = ObservableInt(-1)
    /**
     * After setVisibleInterval this holds the timestamp of the first visible entry; the day
     * navigation methods also write the target date here before searching for it.
     */
    val currentLowestVisibleDate = ObservableField<Instant>()
    /**
     * Start of the period that holds the target date, as the day navigation methods compute it.
     */
    val lowestVisibleDateHelper = ObservableField<Instant>()
    /**
     * End of the period containing the current time, refreshed on reset and after a sync.
     */
    val periodEndDate = ObservableField<Instant>()
    /**
     * Raised at once when the chart is extended and lowered 300 ms after it is not.
     */
    val dataLoadingFlagNotifier = ObservableBoolean(false)
    /** Height the fragment measures for the chart; its binding applies it as the minimum height. */
    val minimumChartHeight = ObservableInt()
    /**
     * Start index at or below which checkIfNewDataShouldBeLoaded requests more data;
     * onNewMeasurementsReceived sets it to 600 for V4 responses and 100 otherwise.
     */
    private var preloadSize = 600
    /**
     * Lets handleLeftEndOfTheChartIfReached issue one rescroll per excursion past the data: it is
     * cleared when that rescroll is issued and set again once a start index falls inside the data.
     */
    private var scrollPending: Boolean = true

    /**
     * Returns the lowest index whose item satisfies both predicates, or -1. The list must be
     * ordered so the left predicate goes from false to true and the right from true to false, as
     * ascending timestamps tested with >= and <= are. When only the right predicate holds the
     * target lies further right; when only the left holds, further left. Example with timestamps
     * at hours 0 to 4 and "at least hour 2": center 2 matches, result 2, then 0 and 1 fail, so
     * left reaches 2 and 2 is returned.
     */
    private fun binarySearchIndex(
        measurements: List<Measurement>,
        comparatorSearchLeftSide: (Measurement) -> Boolean,
        comparatorSearchRightSide: (Measurement) -> Boolean = { true }
    ): Int {
        /** The current left value of the array. Initially the full array */
        var left = 0

        /** The current right value of the array. Initially the full array */
        var right = measurements.size - 1

        /** The current center of the array. Used to be able to break this loop */
        var center = -1

        // Lowest match seen so far; the search keeps moving left after each match so that the
        // first match wins.
        var result = -1

        while (left <= right) {
            center = (left + right) / 2
            val item = measurements[center]

            if (comparatorSearchLeftSide(item) && comparatorSearchRightSide(item)) {
                result = center
                right = center - 1

            } else if (comparatorSearchRightSide(item)) {
                left = center + 1

            } else if (comparatorSearchLeftSide(item)) {
                right = center - 1
            }

            // When neither predicate holds, left and right stay put and the midpoint would repeat;
            // this check ends the loop in that case instead of spinning.
            if ((left + right) / 2 == center)
                break
        }

        return result
    }

    /**
     * Requests data only when no load is running, the base class's hasDataOverlappingPeriod check
     * is false for the current list, and the start index is within preloadSize of the list's
     * beginning: with preloadSize 100, index 80 triggers fetchNewData and index 150 does not.
     */
    private suspend fun checkIfNewDataShouldBeLoaded(currentIntervalIndex: Int) {
        if (loadingCounter.get() != 0)
            return

        val handledPreviousData = hasDataOverlappingPeriod(this.measurements.get()!!)

        if (handledPreviousData) {
            return
        } else {
            if (currentIntervalIndex <= preloadSize) {
                fetchNewData(currentInstant(), false, false)
            }
        }
    }

    /**
     * Appends empty measurements for day based periods so that the measurement list
     * reaches up to the end of the current day.
     */
    private fun fillFutureMeasurements() {

        // Only day-based periods are padded; for the others preloadedDataCount keeps its earlier
        // value.
        if (timeperiod !in listOf(Timeperiod.DAY, Timeperiod.DAY_5_MIN, Timeperiod.DAY_15_MIN)) {
            return
        }

        if (this.measurements.get().isNullOrEmpty())
            return

        val measurementsComplete = this.measurements.get()!!.toMutableList()

        // get instant of last existing measurement.
        val lastTime: Instant = this.measurements.get()?.lastOrNull()?.timestamp ?: return
        // The step between placeholders is the period's default measurement duration, cast to
        // java.time.Duration.
        val step = timeperiod.defaultMeasurementDuration as Duration
        var nextTime = lastTime.plus(step)

        // add measurements as long as they are not after the end of the current day
        while (nextTime <= Instant.now().endOfDay(zoneId)) {
            val entry = Measurement.create(nextTime, step)
            measurementsComplete.add(entry)
            nextTime = nextTime.plus(step)
        }

        // The first size includes the placeholders and the second is the unpadded list, so their
        // difference is the number appended.
        val previousMeasurementSize = measurementsComplete.size
        val nextMeasurementSize = this.measurements.get()!!.size
        preloadedDataCount = previousMeasurementSize - nextMeasurementSize
        this.measurements.set(measurementsComplete)
    }

    /**
     * Returns the index in the charts dataset for the given [highestVisibleX]. If no value is given
     * or the index would be outside of the dataset, the size of the dataset is returned.
     */
    private fun getIntervalIndexForHighestVisibleX(highestVisibleX: Float? = null): Int {
        val size = this.measurements.get()!!.size

        // Chart x minus computeLeftOffset gives the list index; with an offset of 712, x 800 maps
        // to index 88. The returned size serves as an exclusive end index.
        return if (highestVisibleX != null && highestVisibleX != 0f &&
            highestVisibleX.toInt() - computeLeftOffset() < size
        )
            highestVisibleX.toInt() - computeLeftOffset()
        else size
    }

    /**
     * Computes the index of the first visible entry in the chart when the scrolling is triggered
     * by dragging or setting coordinates.
     */
    private fun computeVisibleStartIndex(lowestVisibleX: Int, highestVisibleX: Float): Int {
        // Position pointCount plus half a page, pushed a further (half page minus placeholders)
        // right when placeholders fill at most half a page. With pointCount 1000, page 24 and no
        // placeholders it is 1024.
        val centerPosition =
            pointCount.get() + (visibleCount.get() / 2) + if (preloadedDataCount <= visibleCount.get() / 2) visibleCount.get() / 2 - preloadedDataCount else 0

        // With size 300, page 24 and no placeholders: lowestVisibleX 0 with highestVisibleX 0
        // gives the last full page, start 276; lowestVisibleX 1001 reaches 1025 >= 1024 and gives
        // 300 - 0 - 12 = 288; with placeholders the last-page case starts one entry earlier.
        return when {
            lowestVisibleX == 0 && highestVisibleX.toInt() != 0 -> 0
            preloadedDataCount <= visibleCount.get() / 2 && highestVisibleX >= centerPosition ->
                this.measurements.get()!!.size - preloadedDataCount - visibleCount.get() / 2

            lowestVisibleX == 0 || preloadedDataCount > visibleCount.get() / 2 && highestVisibleX >= centerPosition ->
                this.measurements.get()!!.size - visibleCount.get() - if (preloadedDataCount > 0) 1 else 0

            else -> lowestVisibleX - computeLeftOffset() // to get left end of chart as start point
        }
    }

    /**
     * Computes the index of the entry in the middle of the visible area of the chart.
     */
    private fun computeCenterIndex(lowestVisibleX: Int): Int {
        // Position 0 means the newest page, so the center is half a page before the last entry:
        // size 300, page 24 gives 287. Otherwise x 800 with offset 712 gives 800 + 12 - 712 = 100.
        return if (lowestVisibleX == 0) {
            this.measurements.get()!!.size - visibleCount.get() / 2 - 1
        } else {
            lowestVisibleX + visibleCount.get() / 2 - computeLeftOffset()
        }
    }

    private fun computeHighestVisibleIndex(highestVisibleDate: ZonedDateTime): Int {
        // Moves the date back to hour 0 of its day, keeping minutes, so 14:00 becomes 00:00 of
        // that day; an hour of 23 is pushed one hour forward into the next day instead.
        val lowestDate = if (highestVisibleDate.hour != 23) {
            highestVisibleDate.minusHours(highestVisibleDate.hour.toLong()).toInstant()

        } else {
            highestVisibleDate.toInstant().plus(1, ChronoUnit.HOURS)
        }

        currentLowestVisibleDate.set(lowestDate)
        lowestVisibleDateHelper.set(lowestDate.periodStart(timeperiod, zoneId))

        // DAY needs an exact timestamp match; other periods take the first entry at or after the
        // date's full hour. A miss gives -1, so the result is then computeLeftOffset() - 1.
        val index =
            if (timeperiod == Timeperiod.DAY) {
                binarySearchIndex(
                    this.measurements.get()!!,
                    { it.timestamp >= currentLowestVisibleDate.get()!! },
                    { it.timestamp <= currentLowestVisibleDate.get()!! }
                )
            } else {
                binarySearchIndex(
                    this.measurements.get()!!,
                    { it.timestamp >= currentLowestVisibleDate.get()!!.truncatedTo(ChronoUnit.HOURS) }
                )
            }

        return computeLeftOffset() + index
    }

    /**
     * Makes the best guess to find the next closest index in the charts dataset by the given [highestVisibleDate].
     * This method looks for the best start index of the chart for a given end point of the chart.
     */
    private fun computeLowestVisibleIndex(
        highestVisibleDate: ZonedDateTime,
    ): Int {
        // An hour still in progress rounds up: 10:20 gives 11:00, while 10:00 stays 10:00.
        val truncatedHour = highestVisibleDate.truncatedTo(ChronoUnit.HOURS).toInstant()

        // an unfinished hour moves the end of the chart to the next full hour
        var highestVisibleDateTo =
            if (highestVisibleDate.minute == 0) truncatedHour
            else truncatedHour.plus(1, ChronoUnit.HOURS)

        // For THREE_HOURS, when a three-hour window from that hour runs past the last entry, the
        // hour becomes 90 minutes before the last entry, truncated: a last entry at 15:55 gives
        // 14:00.
        if (timeperiod == Timeperiod.THREE_HOURS) {
            val endVisibleWindow = highestVisibleDateTo.plus(3, ChronoUnit.HOURS)

            val isEndWindowAfterMaxDate = endVisibleWindow > this.measurements.get()!!.last().timestamp

            if (isEndWindowAfterMaxDate) {
                // When scrolled to the end keep it stable
                highestVisibleDateTo = this.measurements.get()!!.last().timestamp
                    .minus(90, ChronoUnit.MINUTES)
                    .truncatedTo(ChronoUnit.HOURS)
            }
        }

        // this is the case when highestVisibleDate is already inside of preloaded data
        val nextHighestIndex =
            binarySearchIndex(this.measurements.get()!!,
                { it.timestamp.atZone(zoneId) > highestVisibleDate }, { it.timestamp <= highestVisibleDateTo })

        // when highest visible date was found in preloaded data then lowestVisibleDate must be also in preloaded data
        if (nextHighestIndex != -1) {
            // Only reached when an entry lies after the given date but not after the rounded-up
            // hour; the result is the first entry from the start of the date's hour up to before
            // the date itself.
            val nextLowestIndex = binarySearchIndex(
                this.measurements.get()!!,
                { truncatedHour <= it.timestamp },
                { it.timestamp.atZone(zoneId) < highestVisibleDate })
            if (nextLowestIndex != -1) {
                return computeLeftOffset() + nextLowestIndex
            }
        }

        // Otherwise the first entry at or after the rounded-up hour; if it is missing or fewer
        // than a page of entries follow it, the last full page is used, e.g. size 300 and page 12
        // give 288.
        var index = binarySearchIndex(this.measurements.get()!!, { it.timestamp >= highestVisibleDateTo })

        // if the index was not found or there are not enough entries, just show the latest entries.
        if (this.measurements.get()!!.size - index < visibleCount.get() || index == -1) {
            index = this.measurements.get()!!.size - visibleCount.get()
        }

        val highestVisibleHour = highestVisibleDateTo.atZone(zoneId)
        val nextDataEntryDate = this.measurements.get()!!.getOrNull(index)?.timestamp?.atZone(zoneId)

        return computeIndexForNextEntry(highestVisibleHour, nextDataEntryDate, index)
    }

    /**
     * When the default entry is missing, lies in another hour or starts 15 minutes or more past
     * it, the first entry at or after highestVisibleHour is used instead. Its position, pointCount
     * + 3/2 page - size + index, equals computeLeftOffset() + visibleCount + index for the even
     * counts computeVisibleCount returns: page 12, offset 712, index 40 gives 764. A failed search
     * falls back to the default index.
     */
    private fun computeIndexForNextEntry(
        highestVisibleHour: ZonedDateTime,
        nextDataEntryDate: ZonedDateTime?,
        defaultIndex: Int
    ): Int {
        if (nextDataEntryDate == null ||
            highestVisibleHour.hour != nextDataEntryDate.hour ||
            nextDataEntryDate.minute >= 15
        ) {
            // find the index of the next entry; if it could not be found the default index is used
            val nextIndex = binarySearchIndex(
                this.measurements.get()!!,
                { it.timestamp.atZone(zoneId) >= highestVisibleHour })

            if (nextIndex != -1) {
                return pointCount.get() + visibleCount.get() * 3 / 2 - this.measurements.get()!!.size + nextIndex
            }
        }

        return computeLeftOffset() + defaultIndex
    }

    /**
     * Chart position of list index 0, so the last entry sits one before pointCount plus half a
     * page. pointCount 1000, page 24 and size 300 give 712; every index to position conversion
     * adds this value, and the reverse subtracts it.
     */
    private fun computeLeftOffset(): Int {
        val centerPosition = pointCount.get() + (visibleCount.get() / 2)
        return centerPosition - this.measurements.get()!!.size
    }

    /**
     * Returns the index of the first entry of the previous day in order to scroll
     * the chart to it.
     */
    private suspend fun getPreviousPositionForDay(lowestVisibleDate: ZonedDateTime): Int {
        // Mid-day the target becomes the date moved back by the hour of the stored
        // currentLowestVisibleDate (0 when unset): 15:00 with a stored 15:00 gives 00:00. At hour
        // 0 the stored date goes through clampStartDate instead.
        if (lowestVisibleDate.hour != 0) {
            lowestVisibleDateHelper.set(
                lowestVisibleDate.minusHours(lowestVisibleDate.hour.toLong()).toInstant()
            )

            val previousPositionLeftDiff =
                currentLowestVisibleDate.get()?.atZone(zoneId)?.hour?.toLong() ?: 0L

            currentLowestVisibleDate.set(
                lowestVisibleDate.minusHours(previousPositionLeftDiff).toInstant()
            )
        } else {
            lowestVisibleDateHelper.set(lowestVisibleDate.toInstant())

            currentLowestVisibleDate.set(clampStartDate(currentLowestVisibleDate.get()!!))
        }

        // Same lookup as computeHighestVisibleIndex: exact match for DAY, first entry at or after
        // the full hour otherwise, -1 when none matches.
        val leftStartOfChart =
            if (timeperiod == Timeperiod.DAY)
                binarySearchIndex(
                    this.measurements.get()!!,
                    { it.timestamp >= currentLowestVisibleDate.get()!! },
                    { it.timestamp <= currentLowestVisibleDate.get()!! }
                )
            else
                binarySearchIndex(
                    this.measurements.get()!!,
                    { it.timestamp >= currentLowestVisibleDate.get()!!.truncatedTo(ChronoUnit.HOURS) }
                )

        return computeLeftOffset() + leftStartOfChart
    }

    /**
     * Computes the index to scroll to when moving from the given [from] time to the previous
     * hour, or the previous three hours for [Timeperiod.THREE_HOURS].
     */
    private fun computePreviousIndexForHour(
        from: ZonedDateTime
    ): Int {
        // If loaded entries lie between the start of from's hour and from itself, the first of
        // them is the target: from 10:20 with an entry at 10:00 steps to 10:00.
        val hour = from.truncatedTo(ChronoUnit.HOURS).toInstant()
        var lastHourToShow =
            binarySearchIndex(
                this.measurements.get()!!,
                { it.timestamp >= hour },
                { it.timestamp.atZone(zoneId) < from })

        if (lastHourToShow != -1) {
            return computeLeftOffset() + lastHourToShow
        }

        // Otherwise the target is one hour earlier, or three for THREE_HOURS, and the first entry
        // at or after it is looked up.
        val nextHour =
            if (timeperiod == Timeperiod.THREE_HOURS) hour.minus(3, ChronoUnit.HOURS)
            else hour.minus(1, ChronoUnit.HOURS)

        lastHourToShow = binarySearchIndex(this.measurements.get()!!, { it.timestamp >= nextHour })

        val leftEnd = nextHour.atZone(zoneId)
        val leftStartDataEntry = this.measurements.get()!!.getOrNull(lastHourToShow)
        return computeIndexForPreviousEntry(leftEnd, leftStartDataEntry, from)
    }

    private fun computeIndexForPreviousEntry(
        previousHour: ZonedDateTime,
        previousDataEntry: Measurement?,
        from: ZonedDateTime
    ): Int {
        // An entry in the target hour that starts less than 15 minutes past it is used as is; its
        // index is found again by comparing Measurement values for equality.
        if (previousDataEntry != null) {
            if (previousHour.hour == previousDataEntry.timestamp.atZone(zoneId).hour && previousDataEntry.timestamp.atZone(
                    zoneId
                ).minute < 15
            ) {
                val index = binarySearchIndex(this.measurements.get()!!,
                    { it >= previousDataEntry },
                    { it <= previousDataEntry })
                return computeLeftOffset() + index
            }
        }

        val index = binarySearchIndex(
            this.measurements.get()!!,
            { it.timestamp.atZone(zoneId) >= from })

        // Otherwise one page before from: pointCount - half page - size + index equals
        // computeLeftOffset() - visibleCount + index for even page counts.
        return pointCount.get() - (visibleCount.get() / 2) - this.measurements.get()!!.size + index
    }

    /**
     * Clamps the index to the last entry; a selected placeholder dated after now is replaced by
     * the newest entry not after now, or kept when there is none.
     */
    private fun findSelectedChartEntry(selectedXIndex: Int): Measurement {
        val selectedEntry =
            this.measurements.get()!![min(selectedXIndex, this.measurements.get()!!.size - 1)]

        return if (selectedEntry.timestamp.atZone(zoneId) > Instant.now()
                .atZone(zoneId)
        ) {
            this.measurements.get()!!.lastOrNull {
                !(it.timestamp.atZone(zoneId) > Instant.now()
                    .atZone(zoneId))
            } ?: selectedEntry
        } else selectedEntry
    }

    /**
     * Returns true if the visible start index lies outside of the loaded data, i.e. the
     * left end of the chart has been reached.
     */
    private suspend fun handleLeftEndOfTheChartIfReached(
        lowestXIndex: Int,
        highestXIndex: Int
    ): Boolean {
        if (lowestXIndex < 0 || highestXIndex < 0 || lowestXIndex >= this.measurements.get()!!.size) {
            // check if right end of chart is displayed
            dataLoadingFlag.set(loadingCounter.get() == 1 && highestXIndex < visibleCount.get())

            // While that load runs, entries 0 until highestXIndex (exclusive) are shown without an
            // end date; getIntervalIndexForHighestVisibleX never returns more than size, so the
            // sublist is in range.
            if (highestXIndex > 0 && loadingCounter.get() == 1) {
                val newIntervalsList = this.measurements.get()!!.subList(0, highestXIndex)
                dataSource.updateIntervals(
                    newIntervalsList,
                    exclusiveEndDate = null
                )
            }

            // Once no load runs, a single rescroll to lowestVisibleIndex + 2000 is issued; it
            // re-enters this method through setVisibleInterval, and the cleared scrollPending
            // stops a second one.
            if (loadingCounter.get() == 0 && scrollPending && !dataLoadingFlag.get()) {
                scrollPending = false
                chartResetValue.set(lowestVisibleIndex + 2000)
                setVisibleInterval(lowestVisibleIndex + 2000)
            }
            return true
        }

        // A start index inside the data re-arms the rescroll and clears the loading flag.
        scrollPending = true
        dataLoadingFlag.set(false)
        return false
    }

    override suspend fun onNewMeasurementsReceived(
        measurements: List<Measurement>,
        wiped: Boolean,
        isV4: Boolean,
        syncPosition: Instant?,
    ) {
        // Must read the previous list before it is replaced below.
        val isInitialLoad = this.measurements.get()!!.isEmpty()
        // An empty response uses the current instant as the start date.
        startDate.set(if (measurements.isNotEmpty()) measurements.first().timestamp else currentInstant())
        this.measurements.set(measurements)
        // Pads the list just stored, so it has to run after the set.
        fillFutureMeasurements()
        preloadSize = if (isV4) 600 else 100

        // current chart size is smaller than one chart page or previous data has been handled
        if (pointCount.get() - measurements.size < visibleCount.get() ||
            hasDataOverlappingPeriod(measurements) && pointCount.get() != measurements.size
        ) {
            updatePointCount(measurements, isV4)
        }

        // Uses the size of the received list, without the placeholders appended above.
        chartPosition.set(pointCount.get() - measurements.size)
        showLoadingIndicator.set(false)

        // The first two branches both reapply lowestVisibleIndex (the default argument); a reset
        // requested through reloadChart or wiped data jumps to position 0, the newest page.
        if (isInitialLoad) {
            setVisibleInterval()
        } else if (!chartReset && !wiped) {
            setVisibleInterval(lowestVisibleIndex)
        } else {
            resetChartToNow()
            setVisibleInterval(0)
        }

        // Built from the padded list; syncPosition is forwarded so scrollToInstant runs once the
        // chart data is set.
        setChartDataSets(
            this.measurements.get()!!,
            preloadedIntervalSize = pointCount.get(),
            futureValuesCount = preloadedDataCount,
            scrollDate = syncPosition
        )
        scheduleAutoRefresh()
    }

    suspend fun setVisibleInterval(
        lowestVisibleX: Int = lowestVisibleIndex,
        formatAsSharpHour: Boolean = false,
        forceRemoveEntrySelection: Boolean? = null,
        ignoreDateRangeFormatting: Boolean = false
    ) {
        // Stored even when the list is empty, so later calls start from this position.
        lowestVisibleIndex = lowestVisibleX

        if (this.measurements.get()!!.isEmpty()) {
            return
        }

        // Position 0 stands for the newest page: an x of 0 makes
        // getIntervalIndexForHighestVisibleX return size and computeVisibleStartIndex choose the
        // last full page, e.g. entries 276 until 300.
        val highestVisibleX = if (lowestVisibleX == 0) {
            0f
        } else {
            (visibleCount.get() + lowestVisibleX).toFloat()
        }

        var highestXIndex = getIntervalIndexForHighestVisibleX(highestVisibleX)
        val lowestXIndex = computeVisibleStartIndex(lowestVisibleX, highestVisibleX)
        var chartMiddleVisiblePosition = computeCenterIndex(lowestVisibleX)
        // When the left end is reached, the selection, data loading check and header update below
        // are skipped.
        val handledDateLoadingWhenScrollingLeftEndOfChart = handleLeftEndOfTheChartIfReached(lowestXIndex, highestXIndex)

        if (handledDateLoadingWhenScrollingLeftEndOfChart) {
            return
        }

        // When the center lies past the list, the end becomes size and the center is rounded from
        // the start: start 280 with page 24 gives 292.
        if (chartMiddleVisiblePosition >= this.measurements.get()!!.size) {
            highestXIndex = getIntervalIndexForHighestVisibleX()
            // round position when only preloaded data is visible
            chartMiddleVisiblePosition = (lowestXIndex + visibleCount.get() / 2.0).roundTo(0).toInt()
        }

        val selectedMeasurement = findSelectedChartEntry(chartMiddleVisiblePosition)

        // May call fetchNewData when the start index is close to the list's beginning.
        checkIfNewDataShouldBeLoaded(lowestXIndex)

        val size = this.measurements.get()!!.size
        // This local shadows the inherited startDate field; it is the timestamp at the end index
        // clamped to the last entry and is passed as exclusiveEndDate.
        val startDate = this.measurements.get()!![min(size - 1, highestXIndex)].timestamp

        // The end index is exclusive, so the slice holds indexes lowestXIndex until highestXIndex.
        visibleMeasurements = this.measurements.get()!!.subList(lowestXIndex, highestXIndex)

        // A non-null forceRemoveEntrySelection rewrites the data source's isLoading flag: false
        // flips it and true clears it.
        if (forceRemoveEntrySelection != null) {
            dataSource.getIsLoading().set(
                forceRemoveEntrySelection == false && !dataSource.getIsLoading().get()
            )
        }

        // only recalculate interval if no chart entry is selected
        if (forceRemoveEntrySelection != null) {
            // This branch passes no ignoreDateRangeFormatting value.
            if (dataSource.getIsLoading().get()) {
                selectChartEntry(selectedMeasurement)
            } else {
                dataSource.updateIntervals(
                    visibleMeasurements,
                    formatAsSharpHour,
                    exclusiveEndDate = startDate
                )
            }
        } else {
            if (dataSource.getIsLoading().get()) {
                selectChartEntry(selectedMeasurement)
            } else {
                dataSource.updateIntervals(
                    visibleMeasurements,
                    formatAsSharpHour,
                    ignoreDateRangeFormatting,
                    startDate
                )
            }
        }

        // Leaves currentLowestVisibleDate at the timestamp of the first visible entry.
        val endDate =
            this.measurements.get()!![min(lowestXIndex, this.measurements.get()!!.size)].timestamp

        currentLowestVisibleDate.set(endDate)
    }

    /**
     * With no end date, onVisibleRangeChanged writes the single-value text only while the
     * isLoading flag is set.
     */
    private fun selectChartEntry(selectedChartEntry: Measurement) {
        dataSource.selectEntry(selectedChartEntry)
        onVisibleRangeChanged(selectedChartEntry.timestamp, null)
    }

    fun synchronizeCharDataAndPosition() {
        // Syncs from the first loaded timestamp, or the current instant when the list is empty.
        val syncStartDate = this.measurements.get()!!.firstOrNull()?.timestamp ?: currentInstant()
        syncInProgress.set(true)

        viewModelScope.launch {
            val syncMeasurementsResponse =
                syncMeasurementsUseCase(timeperiod, syncStartDate)

            // New measurements go through the full update path with wiped set to false and the
            // sync date as scroll target; a bare date only scrolls.
            when (syncMeasurementsResponse) {
                is SyncResult.NewMeasurementsAndDateToSynchronize -> onNewMeasurementsReceived(
                    syncMeasurementsResponse.measurements,
                    false,
                    syncMeasurementsResponse.isV4,
                    syncMeasurementsResponse.syncDate
                )

                is SyncResult.NothingToSynchronize ->
                    syncInProgress.set(false)

                is SyncResult.DateToSynchronize ->
                    scrollToInstant(syncMeasurementsResponse.syncDate)

                is SyncResult.Error -> {
                    Logger.log("${syncMeasurementsResponse.error} - error occurred while getting synchronized cached data.")
                    syncInProgress.set(false)
                }
            }

            // Runs after every result, errors included.
            updateLowestVisibleDateAfterSync()
        }
    }

    fun latestMeasurementDate(): Instant {
        // Skips the placeholders: size 300 with 3 placeholders gives index 296; an index outside
        // the list falls back to now.
        val index = this.measurements.get()!!.lastIndex - preloadedDataCount
        return this.measurements.get()!!.getOrNull(index)?.timestamp ?: Instant.now()
    }

    override fun onChartExtended(chartWasExtended: Boolean) {
        chartExtended.set(chartWasExtended)
        if (chartWasExtended) {
            dataLoadingFlagNotifier.set(true)
        } else {
            // Lowering is delayed 300 ms through a handler from createHandler; raising is
            // immediate.
            createHandler().postDelayed({
                dataLoadingFlagNotifier.set(false)
            }, 300L)
        }
    }

    /**
     * Clears the reset request, moves the period end to now's period, puts the sync position back
     * to 0 and posts ResetChartEvent.
     */
    open fun resetChartToNow() {
        chartReset = false

        periodEndDate.set(Instant.now().periodEnd(timeperiod, zoneId))

        lowestVisiblePosition.set(0)
        postEvent(MonitorBaseViewModel.ResetChartEvent)
    }

    /**
     * Does nothing unless the position was synchronized; otherwise shows the synced position,
     * clears the sync flag, passes null as the stored lowest visible date and resets the position.
     */
    override fun onPositionSynced(syncPosition: Int, wasPositionSynchronized: Boolean) {
        viewModelScope.launch {
            if (!wasPositionSynchronized)
                return@launch

            setVisibleInterval(syncPosition)

            syncInProgress.set(false)
            updateSyncLowestVisibleDateUseCase.invoke(timeperiod, null)
            lowestVisiblePosition.set(0)
        }
    }

    private fun scrollToInstant(lowestVisibleDate: Instant) {
        // Scrolls to the first entry at or after the date; without a match the position and
        // syncInProgress stay unchanged.
        val index = binarySearchIndex(this.measurements.get()!!, { it.timestamp >= lowestVisibleDate })
        if (index != -1) {
            lowestVisiblePosition.set(computeLeftOffset() + index)
            syncInProgress.set(false)
        }
    }

    /**
     * from and to are not used; the chart data is built synchronously, wrapped in Observable.just,
     * and the scroll to scrollDate runs only after chartDataObservable is set.
     */
    override fun setChartDataSets(
        measurements: List<Measurement>,
        from: Instant?,
        to: Instant?,
        preloadedIntervalSize: Int,
        futureValuesCount: Int,
        scrollDate: Instant?,
    ) {
        val monitorChartData = monitorChartDataFactory.buildChartData(
            measurements = measurements,
            timePeriod = timeperiod,
            preloadedIntervalSize = preloadedIntervalSize,
            futureValuesCount = futureValuesCount,
        ).let { Observable.just(it) }

        monitorChartData.subscribeObservable(onNext = { chartData: MonitorChartData ->
            chartDataObservable.set(chartData)

            if (scrollDate != null) {
                scrollToInstant(scrollDate)
            }
        })
    }

    override fun updateLowestVisibleDate() {
        viewModelScope.launch {
            // Stores the first visible timestamp through the use case; does nothing when no range
            // has been shown yet.
            val lowestVisibleDate = visibleMeasurements.firstOrNull() ?: return@launch

            lowestVisiblePosition.set(0)
            updateSyncLowestVisibleDateUseCase.invoke(
                timeperiod,
                lowestVisibleDate.timestamp
            )

        }
    }

    /**
     * Scrolls one period forward from the visible slice, publishing the target in chartResetValue
     * and then showing it.
     */
    override fun updateNextDateToLoad() {
        if (visibleMeasurements.isEmpty())
            return

        viewModelScope.launch {
            val lowestVisibleDate = visibleMeasurements.first().timestamp.atZone(zoneId)
            val highestVisibleDate = visibleMeasurements.last().timestamp.atZone(zoneId)

            // HOUR steps one hour; THREE_HOURS steps three hours with preloaded data, otherwise it
            // aims at the last visible entry; day-based periods step one day; any other period
            // returns without scrolling.
            val preloadedIndex =
                if (timeperiod == Timeperiod.HOUR) {
                    computeLowestVisibleIndex(lowestVisibleDate.plusHours(1))
                } else if (timeperiod == Timeperiod.THREE_HOURS && hasPreloadedData.get()) {
                    computeLowestVisibleIndex(lowestVisibleDate.plusHours(3))
                } else if (timeperiod == Timeperiod.THREE_HOURS && hasPreloadedData.get().not()) {
                    computeLowestVisibleIndex(highestVisibleDate)
                } else if (Timeperiod.isDayBased(timeperiod)) {
                    computeHighestVisibleIndex(lowestVisibleDate.plusDays(1))
                } else
                    return@launch

            chartResetValue.set(preloadedIndex)
            // ObservableInt.set notifies only on a changed value, so notifyChange makes observers
            // react when the same index is published again.
            chartResetValue.notifyChange()

            // Passed as formatAsSharpHour: with pointCount 1000 and page 24, index 900 gives 924 <
            // 1012, true; index 990 gives 1014, false.
            val animate =
                visibleCount.get() + preloadedIndex < pointCount.get() + visibleCount.get() / 2
            setVisibleInterval(preloadedIndex, animate)
        }
    }

    /**
     * Scrolls the chart to the previous interval.
     */
    override fun previousPeriod() {
        if (visibleMeasurements.isEmpty())
            return

        viewModelScope.launch {
            val lowestVisibleDate = visibleMeasurements.first().timestamp.atZone(zoneId)
            Logger.log("--> Lowest visible date $lowestVisibleDate")

            // Hour periods use computePreviousIndexForHour, day periods getPreviousPositionForDay;
            // Int.MAX_VALUE marks every other period, which is not scrolled.
            val preloadedIndex = when (timeperiod) {
                Timeperiod.HOUR, Timeperiod.THREE_HOURS ->
                    computePreviousIndexForHour(lowestVisibleDate)

                Timeperiod.DAY, Timeperiod.DAY_5_MIN, Timeperiod.DAY_15_MIN ->
                    getPreviousPositionForDay(lowestVisibleDate)

                else -> Int.MAX_VALUE
            }

            if (preloadedIndex != Int.MAX_VALUE) {
                chartResetValue.set(preloadedIndex)
                chartResetValue.notifyChange()
                // The true argument is formatAsSharpHour.
                setVisibleInterval(preloadedIndex, true)
            }
        }
    }

    override fun reloadChart(resetChart: Boolean) {
        showLoadingIndicator.set(false)
        // Stored before the fetch so that onNewMeasurementsReceived can read it when data arrives.
        this.chartReset = resetChart
        val requestStartDate = Instant.now()
        fetchNewData(requestStartDate, false)
    }

    override fun onZoomChanged(zoomed: Boolean?) {
        // Rebuilds the chart data from the current padded list, then reapplies the visible window
        // asynchronously through refreshChart.
        setChartDataSets(
            this.measurements.get()!!,
            preloadedIntervalSize = pointCount.get(),
            futureValuesCount = preloadedDataCount
        )
        refreshChart()
    }

    fun updateLowestVisibleDateAfterSync() {
        // Recomputed because computeVisibleCount depends on isHome4.
        visibleCount.set(computeVisibleCount())
        periodEndDate.set(Instant.now().periodEnd(timeperiod, zoneId))
    }

    override fun onVisibleRangeChanged(from: Instant, to: Instant?) {
        // Three outcomes: with an end date and the isLoading flag clear, a date range is written
        // and the start is stored; without an end date and the flag clear, the text is left
        // unchanged; with the flag set, a single selected-value text is written.
        val text = if (!dataSource.getIsLoading().get() && to != null) {
            val startZoned = from.atZone(zoneId)
            val endZoned = to.atZone(zoneId)

            currentLowestVisibleDate.set(from)

            monitorHelper.dateTimeFormatter.formatDateRange(
                timeperiod,
                startZoned,
                endZoned
            )

        } else if (!dataSource.getIsLoading().get()) {
            return
        } else {
            val startZoned = from.atZone(zoneId)

            monitorHelper.dateTimeFormatter.formatForMonitorSelectedChartValue(
                startZoned,
                timeperiod
            )
        }

        periodText.set(text)
    }

    /**
     * Entries shown at once, as the scrollable chart view counts them.
     */
    private fun computeVisibleCount(): Int = when (timeperiod) {
        // isHome4 selects the larger counts for HOUR and THREE_HOURS; every count here is even, so
        // half a page divides exactly.
        Timeperiod.HOUR -> if (monitorHelper.isHome4()) 60 else 12
        Timeperiod.THREE_HOURS -> if (monitorHelper.isHome4()) 180 else 36
        // 24 * 12 is 288 entries and 24 * 4 is 96.
        Timeperiod.DAY_5_MIN -> 24 * 12
        Timeperiod.DAY_15_MIN -> 24 * 4
        else -> 24
    }

    private fun refreshChart() {
        // Reapplies the stored lowestVisibleIndex in a coroutine, because setVisibleInterval
        // suspends.
        viewModelScope.launch { setVisibleInterval() }
    }

    companion object {
        const val DEFAULT_PADDING = 8
    }
}
