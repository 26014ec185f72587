/*
 * Turns a list of measurements into chart data in one of two layouts. The scrollable layout is
 * used when preloadedIntervalSize is above zero and the swipeable one when it is zero, so exactly
 * one of the two is non-null. The scrollable layout places real values after placeholder positions
 * and trims the trailing futureValuesCount measurements. The swipeable layout indexes measurements
 * from 0 as stacked bars. Which series appear depends on the legend choices in
 * monitorHelper.settingsRepository.
 */
package com.bradefen.ui.monitor.chart.combinedChart

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.bradefen.utils.Timeperiod
import energy.measurement.Measurement
import app.monitor.chart.ChartSeries
import app.monitor.chart.MonitorHelper
import java.time.Instant

class MonitorChartDataBuilder(private val monitorHelper: MonitorHelper) {

    /**
     * getTimestamps uses the untrimmed list, while the scrollable data sets drop the future
     * values, so the two are counted differently.
     */
    fun buildChartData(
        measurements: List<Measurement>,
        timePeriod: Timeperiod,
        startTimestamp: Instant? = null,
        endTimestamp: Instant? = null,
        preloadedIntervalSize: Int = 0,
        futureValuesCount: Int = 0
    ): MonitorChartData {
        return MonitorChartData(
            scrollableDataSets = createScrollableChartDataSets(
                measurements,
                timePeriod,
                preloadedIntervalSize,
                futureValuesCount
            ),
            swipeableDataSets = createSwipeableChartDataSets(
                measurements,
                timePeriod,
                preloadedIntervalSize
            ),
            timestamps = getTimestamps(measurements, timePeriod, preloadedIntervalSize),
            startTimestamp = startTimestamp,
            endTimestamp = endTimestamp
        )
    }

    private fun createScrollableChartDataSets(
        measurements: List<Measurement>,
        timePeriod: Timeperiod,
        preloadedIntervalSize: Int,
        futureValuesCount: Int
    ): MonitorScrollableChartDataSets? {
        if (preloadedIntervalSize == 0) return null

        return MonitorScrollableChartDataSets(
            baseLineDataSet = createEmptyDataSet(timePeriod, preloadedIntervalSize),
            lineDataSets = createLineDataSets(
                intervals = measurements.subList(0, (measurements.size - futureValuesCount).coerceAtLeast(0)),
                chartEntries = ENTRIES,
                timePeriod = timePeriod,
                futureValuesCount = futureValuesCount,
                preloadedIntervalSize = preloadedIntervalSize
            ),
            batteryLevelBarDataSet = createBatteryLevelBarDataSet(
                intervals = measurements.subList(0, (measurements.size - futureValuesCount).coerceAtLeast(0)),
                timePeriod,
                futureValuesCount,
                preloadedIntervalSize
            )
        )
    }

    private fun createSwipeableChartDataSets(
        intervals: List<Measurement>,
        timePeriod: Timeperiod,
        preloadedIntervalSize: Int
    ): MonitorSwipeableChartDataSets? {
        // Returns null in scrollable mode, so callers must check which of the two layouts is
        // present.
        if (preloadedIntervalSize != 0) return null

        return MonitorSwipeableChartDataSets(
            leftBarDataSet = createBarDataSets(intervals, GENERATION_ENTRIES),
            rightBarDataSet = createBarDataSets(intervals, CONSUMPTION_ENTRIES),
            batteryLevelBarDataSet = createBarDataSets(
                intervals,
                listOf(ChartSeries.BATTERY_LEVEL)
            ),
            selfSufficiencyLineDataSet = createLineDataSets(
                intervals,
                listOf(ChartSeries.SELF_SUFFICIENCY),
                timePeriod
            )[ChartSeries.SELF_SUFFICIENCY]
        )
    }

    private fun createEmptyEntries(
        preloadedIntervalSize: Int,
        timePeriod: Timeperiod,
        emptyEntriesCount: Int
    ): List<BarEntry> {
        val entries = mutableListOf<BarEntry>()
        if (preloadedIntervalSize == 0) return entries

        val visibleInterval = getVisibleIntervalCount(timePeriod)

        // Placeholders run from the visible count up to emptyEntriesCount, not from 0. With DAY
        // (12) and an end of 29 this gives x = 12..29, and the range is empty when the end is
        // below the visible count.
        for (i in visibleInterval..emptyEntriesCount) {
            entries.add(BarEntry(i.toFloat(), 0f))
        }

        return entries
    }

    private fun getVisibleIntervalCount(timePeriod: Timeperiod): Int {
        // Throws for periods without a scrollable layout. Callers reach it only when
        // preloadedIntervalSize is non-zero.
        return when (timePeriod) {
            Timeperiod.THREE_HOURS -> if (monitorHelper.isHome4()) 3 * 30 else 3 * 6
            Timeperiod.DAY -> 12
            Timeperiod.DAY_15_MIN -> 12 * 4
            Timeperiod.DAY_5_MIN -> 12 * 12
            Timeperiod.HOUR -> if (monitorHelper.isHome4()) 30 else 6
            else -> throw IllegalArgumentException("$timePeriod is not supported for scrollable chart")
        }
    }

    private fun createEmptyDataSet(
        timePeriod: Timeperiod,
        preloadedIntervalSize: Int
    ): LineDataSet {
        val entries = mutableListOf<Entry>()
        val visibleIntervalCount = getVisibleIntervalCount(timePeriod)
        // For example, DAY with 24 preloaded gives 24 + 12 * 2 = 48 zero entries at x = 0..47.
        // This baseline fixes the full x extent of the scrollable chart.
        val totalEntryCount = preloadedIntervalSize + visibleIntervalCount * 2

        for (i in 0 until totalEntryCount) {
            entries.add(Entry(i.toFloat(), 0f))
        }

        return LineDataSet(entries, "")
    }

    private fun createLineDataSets(
        intervals: List<Measurement>,
        chartEntries: List<ChartSeries>,
        timePeriod: Timeperiod,
        futureValuesCount: Int = 0,
        preloadedIntervalSize: Int = 0
    ): LinkedHashMap<ChartSeries, LineDataSet> {
        val lineDataSets = LinkedHashMap<ChartSeries, LineDataSet>()

        // With preloading, real values start after the leading empty entries
        val unpreloadedIntervalIndex =
            if (preloadedIntervalSize == 0) 0
            else getVisibleIntervalCount(timePeriod) + preloadedIntervalSize - intervals.size - futureValuesCount

        chartEntries.forEach { chartEntry ->
            if (monitorHelper.settingsRepository.isLegendSelected(chartEntry.name)) {
                lineDataSets[chartEntry] = LineDataSet(
                    createEmptyEntries(
                        preloadedIntervalSize,
                        timePeriod,
                        unpreloadedIntervalIndex - 1
                    ),
                    ""
                )
            }
        }

        var unpreloadedIntervalIndexCopy = unpreloadedIntervalIndex

        intervals.forEach { interval ->
            lineDataSets.forEach { (chartEntry, lineDataSet) ->
                val entry =
                    if (chartEntry == ChartSeries.SELF_SUFFICIENCY) {
                        // A future interval gives no entry, which leaves a gap. A past interval
                        // with no autarky gives 0.
                        autarkyOrZero(interval, timePeriod)?.let {
                            createEntry(
                                unpreloadedIntervalIndexCopy,
                                it
                            )
                        }
                    } else createEntry(
                        unpreloadedIntervalIndexCopy,
                        chartEntry.aggregationProperty?.get(interval)?.powerInKilowatts
                    )

                // createEntry never returns null, so only a future self-sufficiency value is
                // skipped here. Every other series gets one entry per interval.
                entry?.let { lineDataSet.addEntry(it) }
            }

            // Advances once per interval, so all series share the same x for a given measurement.
            unpreloadedIntervalIndexCopy++
        }

        return lineDataSets
    }

    private fun autarkyOrZero(interval: Measurement, timePeriod: Timeperiod): Double? =
        if (isFutureInterval(interval.timestamp, timePeriod)) null
        else interval.autarkyInPercent ?: 0.0

    /**
     * Builds one stacked bar per interval at x = index. Its values follow the order of the enabled
     * series, which is returned alongside so a caller can tell which series fills each stack slot.
     */
    private fun createBarDataSets(
        intervals: List<Measurement>,
        chartEntries: List<ChartSeries>
    ): Pair<BarDataSet, List<ChartSeries>>? {
        val barEntries = mutableListOf<BarEntry>()
        val enabledChartEntries = mutableListOf<ChartSeries>()

        chartEntries.forEach { ce ->
            if (monitorHelper.settingsRepository.isLegendSelected(ce.name)) {
                enabledChartEntries.add(ce)
            }
        }

        intervals.forEachIndexed { index, interval ->
            val values = mutableListOf<Float>()

            enabledChartEntries.forEach { ce ->
                if( ce == ChartSeries.BATTERY_LEVEL ) {
                    // Battery level is stacked as a percentage and the other series as energy in
                    // kWh. Missing values become 0.
                    values.add(interval.batteryLevelInPercent?.toFloat() ?: 0f)
                } else {
                    values.add(
                        ce.aggregationProperty?.get(interval)?.energyInKwh?.toFloat() ?: 0f
                    )
                }
            }

            barEntries.add(BarEntry(index.toFloat(), values.toFloatArray()))
        }

        // Null when no series in the group is selected in the legend.
        return if (enabledChartEntries.isNotEmpty()) {
            Pair(BarDataSet(barEntries, ""), enabledChartEntries.toList())
        } else {
            null
        }
    }

    private fun createEntry(index: Int, value: Double?): Entry? = value?.let {
        Entry(
            index.toFloat(),
            it.toFloat()
        )
    } ?: Entry(index.toFloat(), 0f)

    private fun getTimestamps(
        intervals: List<Measurement>,
        timePeriod: Timeperiod,
        preloadedIntervalSize: Int
    ): List<Instant?> {
        val timestamps = mutableListOf<Instant?>()

        if (preloadedIntervalSize != 0) {
            // Placeholders for the intervals without measurements
            val numberOfEmptyIntervals =
                preloadedIntervalSize + getVisibleIntervalCount(timePeriod) - intervals.size

            if (numberOfEmptyIntervals > 0) {
                (0..numberOfEmptyIntervals - 1).forEach { _ ->
                    timestamps.add(null)
                }
            }
        }

        intervals.forEach { interval ->
            timestamps.add(interval.timestamp)
        }

        return timestamps
    }

    companion object {
        /**
         * The order here sets the insertion order of the scrollable line data sets.
         */
        private val ENTRIES = listOf(
            ChartSeries.GENERATION,
            ChartSeries.FROM_GRID,
            ChartSeries.FROM_BATTERY,
            ChartSeries.CONSUMPTION,
            ChartSeries.INTO_GRID,
            ChartSeries.INTO_BATTERY,
            ChartSeries.SELF_SUFFICIENCY,
        )

        /**
         * The order of each group sets the stack order of its bars.
         */
        private val GENERATION_ENTRIES = listOf(
            ChartSeries.GENERATION,
            ChartSeries.FROM_BATTERY,
            ChartSeries.FROM_GRID,
        )

        private val CONSUMPTION_ENTRIES = listOf(
            ChartSeries.CONSUMPTION,
            ChartSeries.INTO_BATTERY,
            ChartSeries.INTO_GRID,
        )
    }

    private fun createBatteryLevelBarDataSet(
        intervals: List<Measurement>,
        timePeriod: Timeperiod,
        futureValuesCount: Int,
        preloadedIntervalSize: Int
    ): BarDataSet? {
        // Checks the legend by the literal name "BATTERY_LEVEL" rather than by a ChartSeries
        // value.
        if( !monitorHelper.settingsRepository.isLegendSelected("BATTERY_LEVEL")) return null
        // Uses the same start index formula as createLineDataSets, so battery bars line up with
        // the line entries.
        var batteryLevelIndex = preloadedIntervalSize + getVisibleIntervalCount(timePeriod) - intervals.size - futureValuesCount
        val batteryLevelEntries: MutableList<BarEntry> = createEmptyEntries(preloadedIntervalSize, timePeriod, batteryLevelIndex-1).toMutableList()

        intervals.forEachIndexed { index, interval ->
            batteryLevelEntries.add(BarEntry(batteryLevelIndex.toFloat(), interval.batteryLevelInPercent?.toFloat() ?: 0f))
            batteryLevelIndex += 1
        }

        return BarDataSet(batteryLevelEntries.toList(), "")
    }

    /**
     * DAY and MONTH periods compare the interval start with the current instant. WEEK and YEAR
     * defer to monitorHelper. Every other period is never treated as future.
     */
    private fun isFutureInterval(startDate: Instant, timePeriod: Timeperiod): Boolean {
        return when (timePeriod) {
            // The 15- and 5-minute day variants use the same comparison with the current instant
            // as DAY.
            Timeperiod.DAY,
            Timeperiod.DAY_15_MIN,
            Timeperiod.DAY_5_MIN -> startDate.isAfter(Instant.now())

            Timeperiod.WEEK -> {
                monitorHelper.isEarlierDayOfWeek(startDate)
            }

            Timeperiod.MONTH -> {
                startDate.isAfter(Instant.now())
            }

            Timeperiod.YEAR -> {
                monitorHelper.isEarlierMonth(startDate)
            }

            else -> false
        }
    }
}
