/*
 * Holds the observable state for one monitor chart tied to a single time period: start and end
 * instants, period label, point count, zoom and visibility flags. Setting startDate fires
 * StartDateCallback, which derives endDate one period later in zoneId. That happens for every
 * period except OVERALL, where endDate is left unchanged. Helpers move a start date one period
 * forward or back, bounded by the current instant and by the period start of the system start
 * date, which is fetched once and cached. refreshChartData turns those bounds into chartExtended
 * and zoomVisible.
 */
package com.bradefen.ui.monitor

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.EventProvider
import app.monitor.chart.MonitorHelper
import com.bradefen.utils.Timeperiod
import de.ka.jamit.arch.base.BaseViewModel
import app.energy.periodEnd
import app.energy.periodStart
import app.init.GetSystemPeriodStartDateUseCase
import energy.measurement.Measurement
import java.time.Instant
import java.time.ZoneId
import kotlin.math.roundToInt

open class MonitorViewModel2
    (
    eventProvider: EventProvider,
    val getSystemPeriodStartDateUseCase: GetSystemPeriodStartDateUseCase,
    val monitorHelper: MonitorHelper,
    var timeperiod: Timeperiod
) : BaseViewModel(eventProvider) {

    private var systemPeriodStartDate: Instant? = null

    // The zone is read from the formatter once, at construction.
    open val zoneId: ZoneId = monitorHelper.dateTimeFormatter.getZoneId()

    open val periodText = ObservableField("")

    open val loading = ObservableBoolean(false)

    open val startDate = ObservableField<Instant>().apply {
        addOnPropertyChangedCallback(StartDateCallback(this, this@MonitorViewModel2))
    }

    open val endDate = ObservableField<Instant>()

    open val previousStartDate = ObservableField<Instant>()

    open val maxDate = ObservableField<Instant>()

    open val pointCount = ObservableInt()

    open val chartPosition = ObservableInt()

    // This is computed from timeperiod at construction, so assigning a new timeperiod later leaves
    // this value unchanged.
    open val pointsPerPeriod = ObservableInt(calculatePointsPerPeriod())

    open val zoomed = ObservableBoolean(false)

    open val selectedIndex = ObservableInt(-1)

    open val chartExtended = ObservableBoolean(false)
    open val zoomVisible = ObservableBoolean(true)
    open val chartVisible = ObservableBoolean(true)
    open val pickerVisible = ObservableBoolean(true)


    class StartDateCallback(
        private val startDate: ObservableField<Instant>,
        private val viewModel: MonitorViewModel2

    ) : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            startDate.get()?.let {
                if (viewModel.timeperiod != Timeperiod.OVERALL) {
                    if (viewModel.timeperiod == Timeperiod.DAY) {
                        // Adds one calendar day in the view model's zone, so a daylight-saving
                        // day ends at the next local midnight.
                        viewModel.endDate.set(it.atZone(viewModel.zoneId).plusDays(1).toInstant())

                    } else {

                        viewModel.endDate.set(it.periodEnd(viewModel.timeperiod, viewModel.zoneId))
                    }
                }
            }


        }
    }


    // Returns the system start date moved by periodStart to the start of its period;
    // clampStartDate uses it as the earliest allowed start.
    open suspend fun computeEndDate(): Instant {
        val systemPeriodStart = loadSystemPeriodStartDate()
        val toStartOfPeriod = systemPeriodStart.periodStart(timeperiod, zoneId)

        return toStartOfPeriod
    }

    // Gives the point count of one period. HOUR and THREE_HOURS depend on isHome4; for example, an
    // HOUR gives 60 when isHome4 is true and 12 otherwise. Any period not listed, such as YEAR,
    // gives 12.
    open fun calculatePointsPerPeriod(): Int {
        val pointsPerPeriod = when (timeperiod) {
            Timeperiod.HOUR -> (if (monitorHelper.isHome4()) 60 else 12)
            Timeperiod.THREE_HOURS -> (if (monitorHelper.isHome4()) 180 else 36)
            Timeperiod.DAY -> 24
            Timeperiod.DAY_15_MIN -> 96
            Timeperiod.DAY_5_MIN -> 288
            Timeperiod.WEEK -> 7
            Timeperiod.MONTH -> 5
            else -> 12
        }
        return pointsPerPeriod
    }


    open fun currentInstant(): Instant = Instant.now()

    // Moves the date one period forward in zoneId and keeps the result only if it is strictly
    // before now; otherwise it returns the input unchanged. period!! throws for a timeperiod
    // without a period.
    open fun adjustStartDate(currentStartDate: Instant): Instant {
        return currentStartDate.atZone(zoneId).plus(timeperiod.period!!)
            .toInstant()
            .takeIf { it < currentInstant() }
            ?: currentStartDate
    }


    // Moves the date one period back and keeps the result only if it is at or after
    // computeEndDate; otherwise it returns the input unchanged.
    open suspend fun clampStartDate(currentStartDate: Instant): Instant {


        return currentStartDate.atZone(zoneId).minus(timeperiod.period!!).toInstant()
            .takeIf { it >= computeEndDate() } ?: currentStartDate
    }

    open suspend fun loadSystemPeriodStartDate(): Instant {
        // Only the first call invokes the use case; later calls return the cached instant.
        return systemPeriodStartDate ?: let {
            val result = getSystemPeriodStartDateUseCase.invoke()
            systemPeriodStartDate = result

            result
        }
    }

    // Only the first measurement is compared with the system start date. The granularity depends
    // on the period: year for WEEK, week for MONTH, month for YEAR and day otherwise. An empty
    // list counts as not overlapping.
    open suspend fun hasDataOverlappingPeriod(interval: List<Measurement>): Boolean {
        if (interval.isEmpty()) {
            return false
        }
        val systemPeriodStartDate = loadSystemPeriodStartDate().atZone(zoneId)
        val dataStartDate = interval.first().timestamp.atZone(zoneId)

        return when (timeperiod) {
            Timeperiod.WEEK -> monitorHelper.dateTimeFormatter.isSameYear(
                dataStartDate,
                systemPeriodStartDate
            )

            Timeperiod.MONTH -> monitorHelper.dateTimeFormatter.isSameWeek(
                dataStartDate,
                systemPeriodStartDate
            )

            Timeperiod.YEAR -> monitorHelper.dateTimeFormatter.isSameMonth(
                dataStartDate,
                systemPeriodStartDate
            )

            else -> monitorHelper.dateTimeFormatter.isSameDay(dataStartDate, systemPeriodStartDate)

        }
    }

    open suspend fun refreshChartData(startDate: Instant) {
        // This is true when a later period still starts before now, meaning adjustStartDate moved
        // the date.
        chartExtended.set(adjustStartDate(startDate) != startDate)


        // This is true when an earlier period is still allowed, meaning clampStartDate moved the
        // date.
        zoomVisible.set(clampStartDate(startDate) != startDate)

    }

    open suspend fun updatePeriod(newPeriod: String, currentStartDate: Instant) {
        // Both flags are refreshed, which may suspend on the first system-date load, before
        // periodText changes.
        refreshChartData(currentStartDate)
        periodText.set(newPeriod)
    }


    open suspend fun updatePointCount(interval: List<Measurement>, isV4: Boolean) {
        if (hasDataOverlappingPeriod(interval)) {

            // When the data overlaps, the count is replaced with the number of measurements.
            pointCount.set(interval.size)
        } else {

            // Otherwise the count grows by one getMaxPoints block; for DAY, a count of 0 becomes
            // 672.
            pointCount.set(pointCount.get().plus(getMaxPoints(timeperiod, isV4)))

            val expectedSize =
                (interval.size / pointCount.get().toFloat()).plus(1)
            // expectedSize is 1 for an empty list and above 1 for any non-empty one. For example,
            // 1000 measurements against a count of 672 give 2.49, which rounds to 2, so the count
            // becomes 672 + 2 × 672 = 2016.
            if (expectedSize > 1) {
                val multiplier = expectedSize.roundToInt()
                pointCount.set(pointCount.get() + (getMaxPoints(timeperiod, isV4) * multiplier))
            }
        }
    }

    open fun setChartsVisible(areVisible: Boolean) {
        chartVisible.set(areVisible)

        pickerVisible.set(areVisible)
    }

    companion object {

        const val MAX_ZOOM_LEVEL = 8

        private val LOW_RANGE = 1..11
        private val MID_RANGE = 12..27
        private val HIGH_RANGE = 28..361


        /**
         * Gives the block size added by updatePointCount. isV4 matters only for HOUR and
         * THREE_HOURS, and unlisted periods such as MONTH or YEAR get 25.
         */
        fun getMaxPoints(timePeriod: Timeperiod, isV4: Boolean): Int {
            return when (timePeriod) {
                Timeperiod.HOUR -> if (isV4) 3000 else 1000
                Timeperiod.THREE_HOURS -> if (isV4) 3000 else 1000
                Timeperiod.WEEK -> 100
                Timeperiod.DAY_15_MIN -> 2688
                Timeperiod.DAY_5_MIN -> 8136
                Timeperiod.DAY -> 672
                else -> 25
            }

        }
    }
}
