/*
 * Draws monitor data as a scrollable chart that combines lines and bars, and keeps the scroll
 * position across data reloads. updateChart is the entry point. It computes the visible and scroll
 * ranges for the time period, then builds the line datasets and a battery-level bar dataset. Next
 * it sets the x-axis maximum and labels, replaces the chart data, and finally scrolls according to
 * the sync position. The range fields keep their values between calls. updateRange has to run
 * while the previous data is still set, because it reads the old visible window and the old xMax.
 * Progress is reported to chartUpdater through onChartExtended and onPositionSynced.
 */
package com.bradefen.ui.monitor.chart.combinedChart

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.bradefen.R
import com.bradefen.ui.commonViews.chart.OutlinedLabelRenderer
import com.bradefen.ui.commonViews.chart.SecondaryUnitAxisFormatter
import com.bradefen.ui.monitor.ChartListener
import com.bradefen.ui.monitor.MonitorViewModel2
import com.bradefen.utils.Timeperiod
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import dagger.hilt.android.AndroidEntryPoint
import app.energy.EnergyLabelFormatter
import app.energy.getDimenPx
import app.energy.stopChartDeceleration
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import javax.inject.Inject
import kotlin.math.roundToLong
import app.monitor.chart.ChartSeries
import app.monitor.chart.MonitorHelper
import energy.unit.PowerUnit

@AndroidEntryPoint
class MonitorScrollableCombinedChartView(context: Context, attrs: AttributeSet) :
    Hilt_ScrollableCombinedChartView(context, attrs) {

    /**
     * Center x of the visible window before the data is replaced; applyScrollSync uses it to
     * restore the view after an extension.
     */
    private var chartPosition: Float = 0f
    /**
     * scrollRange minus the previous data's end (old xMax + 1); it decides which branch
     * applyScrollSync takes.
     */
    private var extraSpace = 0
    private var isExtended = false
    var chartUpdater: ChartListener? = null

    /**
     * Baseline entry count minus visibleRange, i.e. the x where the last full window starts.
     */
    private var scrollRange: Float = 0f
    /**
     * Number of x entries shown at once, taken from getVisibleCount.
     */
    private var visibleRange: Int = 0

    /**
     * True when updateChart finds no existing data; cleared after the first unsynced scroll.
     */
    private var isFirstLoad = true

    @Inject
    lateinit var monitorHelper: MonitorHelper

    @Inject
    lateinit var measurementFormatter: EnergyLabelFormatter

    /**
     * Axis formatter built with PowerUnit.KILO_WATT and returned by yAxisValueFormatter.
     */
    private val yAxisFormatter = SecondaryUnitAxisFormatter(monitorHelper.measurementFormatter, PowerUnit.KILO_WATT)

    init {
        configureChart()
    }

    /**
     * Both Y-axis renderers reuse their old transformer, so labels stay on the same value-to-pixel
     * mapping; the right one also receives the negated padding_24 size.
     */
    override fun configureGeneral() {
        super.configureGeneral()

        // Replace existing renderers with outlined renderers
        rendererLeftYAxis = OutlinedLabelRenderer(
            viewPortHandler,
            axisLeft,
            rendererLeftYAxis.transformer, // Keep the same transformer
            ContextCompat.getColor(context, R.color.white)
        )

        rendererRightYAxis = OutlinedLabelRenderer(
            viewPortHandler,
            axisRight,
            rendererRightYAxis.transformer, // Keep the same transformer
            ContextCompat.getColor(context, R.color.white),
            -getDimenPx(R.dimen.padding_24)
        )
    }

    override val yAxisValueFormatter: ValueFormatter
        get() = yAxisFormatter

    override fun configureSeries() {
        setDragEnabled(true)
        // Friction close to 1 makes a fling lose speed slowly.
        dragDecelerationFrictionCoef = 0.95f // slow down at the end
        isDragDecelerationEnabled = true
        setTouchEnabled(true)
    }

    /**
     * Produces exactly one label per timestamp so that label indices match x indices; most labels
     * are empty, so only every Nth point shows text. Periods other than the three day variants,
     * THREE_HOURS and HOUR get empty labels throughout.
     */
    private fun buildXAxisLabels(timestamps: List<Instant?>, timePeriod: Timeperiod) {
        // Pre-allocate with exact size
        val labels = ArrayList<String>(timestamps.size)
        var firstValidIndex = 0

        for (index in timestamps.indices) {
            val date = timestamps[index]

            // Stays 0 until the first non-null timestamp. For [null, null, t2, …] it becomes 2, so
            // t2 gets relative index 0 in day labelling.
            if (firstValidIndex == 0 && date != null) {
                firstValidIndex = index
            }

            val label = when (timePeriod) {
                Timeperiod.DAY, Timeperiod.DAY_5_MIN, Timeperiod.DAY_15_MIN -> {
                    formatDayLabel(index - firstValidIndex, date, timePeriod, index == timestamps.lastIndex)
                }
                Timeperiod.THREE_HOURS -> formatThreeHourLabel(index, date)
                Timeperiod.HOUR -> formatHourLabel(index, date)
                else -> ""
            }

            labels.add(label)
        }

        xAxisLabels = labels
    }

    /**
     * Labels every (visible count / 6)th point with its hour: DAY gives 24/6 = 4, DAY_15_MIN gives
     * 96/6 = 16, and DAY_5_MIN gives 288/6 = 48. The last entry shows the following full hour, so
     * 13:45 is labelled as 14:00.
     */
    private fun formatDayLabel(
        index: Int,
        date: Instant?,
        timePeriod: Timeperiod,
        isLast: Boolean
    ): String {
        val visibleCount = getVisibleCount(timePeriod)
        val hourlyInterval = visibleCount / MAX_LABEL_COUNT

        return when {
            date == null -> ""
            isLast -> monitorHelper.dateTimeFormatter.formatInstantHour(
                date.truncatedTo(ChronoUnit.HOURS).plus(1, ChronoUnit.HOURS)
            )
            index % hourlyInterval == 0 -> monitorHelper.dateTimeFormatter.formatInstantHour(
                date.truncatedTo(ChronoUnit.HOURS)
            )
            else -> ""
        }
    }

    /**
     * Labels every 6th index, or every 30th when isHome4. A null date returns through the first
     * branch, so zonedTime is set whenever the second branch is reached.
     */
    private fun formatThreeHourLabel(index: Int, date: Instant?): String {
        val zonedTime = date?.atZone(zoneId)

        return when {
            date == null -> ""
            index % (if (monitorHelper.isHome4()) HOME_MAX_LABEL_COUNT else MAX_LABEL_COUNT) == 0 -> {
                monitorHelper.dateTimeFormatter.formatTime(zonedTime!!)
            }
            else -> ""
        }
    }

    /**
     * Labels every 3rd index for HOUR, or every 15th when isHome4.
     */
    private fun formatHourLabel(index: Int, date: Instant?): String {
        val zonedTime = date?.atZone(zoneId)

        return when {
            date == null -> ""
            index % (if (monitorHelper.isHome4()) HOME_HOURLY_MAX_LABEL_COUNT else HOURLY_MAX_LABEL_COUNT) == 0 -> {
                monitorHelper.dateTimeFormatter.formatTime(zonedTime!!)
            }
            else -> ""
        }
    }

    /**
     * The battery-level bar set uses the right axis and seneLime, with values hidden; when it is
     * absent, an empty BarDataSet is used so the bar part always has one set.
     */
    private fun createLegendDataSet(chartData: MonitorScrollableChartDataSets): BarDataSet {
        val estDataset = chartData.batteryLevelBarDataSet?.apply {
            setDrawValues(false)
            setAxisDependency(YAxis.AxisDependency.RIGHT)
            setColor(ContextCompat.getColor(context, R.color.seneLime))
        }

        return estDataset ?: BarDataSet(emptyList(), "")
    }

    /**
     * Line sets come in lineDataSets order, with the baseline added last. Only SELF_SUFFICIENCY
     * passes false as the last argument, and the baseline uses graphBase with no gradient.
     */
    private fun buildDataSets(data: MonitorScrollableChartDataSets): MutableList<LineDataSet> {
        val datasets = mutableListOf<LineDataSet>()

        data.lineDataSets.forEach { (series, dataset) ->
            configureLineDataSet(
                dataset,
                series.color,
                series.chartGradientRes,
                series != ChartSeries.SELF_SUFFICIENCY
            )
            datasets.add(dataset)
        }

        data.baseLineDataSet.apply {
            configureLineDataSet(this, R.color.graphBase, null)
            datasets.add(this)
        }

        return datasets
    }

    /**
     * Example for DAY with 72 baseline entries: visibleRange is 24 and scrollRange is 48. If the
     * previous xMax was 23, dataEnd is 24 and extraSpace is 48 - 24 = 24.
     */
    private fun updateRange(
        dataset: MonitorScrollableChartDataSets,
        timePeriod: Timeperiod,
        v4: Boolean
    ) {
        visibleRange = getVisibleCount(timePeriod)
        val rangeEnd = dataset.baseLineDataSet.entryCount
        scrollRange = (rangeEnd - visibleRange).toFloat()
        chartPosition = computeCenterX(visibleRange).toFloat()

        // On the first load data is null, so isExtended and extraSpace keep their earlier values
        // (0 initially).
        if (data != null) {
            isExtended = needsExtension(timePeriod, v4)
            val dataEnd = data.xMax + 1
            // Extension is reported as started only when the new baseline is longer than the old
            // data.
            if (dataEnd < dataset.baseLineDataSet.entryCount && isExtended) {
                chartUpdater?.onChartExtended(true)
            }
            extraSpace = (scrollRange - dataEnd).toInt()
        }
    }

    private fun updateXAxis(
        chartData: MonitorChartData,
        timePeriod: Timeperiod
    ) {
        val dataset = chartData.scrollableDataSets ?: return

        // If fewer than half the window is future, the offset is visibleRange minus the future
        // count; otherwise it is half the window. With 72 entries and visibleRange 24: 4 future
        // gives an offset of 20 and a maximum of 72 - 24 + 20 - 1 = 67, while 20 future gives 12
        // and a maximum of 59.
        val futureCount = chartData.timestamps.count { monitorHelper.isFuture(it) }
        val offset = if (futureCount < visibleRange / 2) {
            visibleRange - futureCount
        } else {
            visibleRange / 2
        }

        xAxis.setAxisMaximum(dataset.baseLineDataSet.entryCount.toFloat() - visibleRange + 0f + offset - 1)
        buildXAxisLabels(chartData.timestamps, timePeriod)
    }

    /**
     * On a first load without sync, the left edge goes to scrollRange - visible/2 - 1, e.g. 48 -
     * 12 - 1 = 35. With no extra space or with a sync position, the chart scrolls to the sync
     * position unless it is already the lowest visible x. Any other case is an extension without
     * sync.
     */
    private fun applyScrollSync(timePeriod: Timeperiod, syncPosition: Int) {
        when {
            isFirstLoad && syncPosition == 0 -> {
                // First load without a synced position
                moveViewTo(scrollRange - getVisibleCount(timePeriod) / 2 + 0f - 1, 0f, YAxis.AxisDependency.LEFT)
                isFirstLoad = false
                chartUpdater?.onChartExtended(false)
            }

            extraSpace == scrollRange.toInt() || extraSpace <= 0 || syncPosition != 0 -> {
                if (syncPosition != 0 && syncPosition != getLowestVisibleX().toInt()) {
                    scrollToPosition(syncPosition, { chartUpdater?.onPositionSynced(syncPosition, true) })
                    chartUpdater?.onChartExtended(false)
                } else if (syncPosition != 0 && syncPosition == getLowestVisibleX().toInt()) {
                    chartUpdater?.onPositionSynced(syncPosition, true)
                    chartUpdater?.onChartExtended(false)
                } else {
                    chartUpdater?.onChartExtended(false)
                }
            }

            else -> {
                // No synced position but the data was extended: keep the previous view position
                val centerPosition =
                    chartPosition + extraSpace + (visibleRange / 2)
                scrollToPosition(centerPosition.toInt(), ::onExtendedChartPositionKept)
            }
        }
    }

    /**
     * If scrollableDataSets is null, only isFirstLoad and chartUpdater change. Otherwise the steps
     * run in this order: ranges from the old data, the new combined data, the axis, the data swap,
     * then scrolling.
     */
    fun updateChart(
        chartData: MonitorChartData,
        timePeriod: Timeperiod,
        chartUpdater: ChartListener,
        v4: Boolean,
        syncPosition: Int
    ) {
        isFirstLoad = data == null
        this.chartUpdater = chartUpdater
        val newData = chartData.scrollableDataSets ?: return

        updateRange(newData, timePeriod, v4)

        CombinedData().apply {
            setData(LineData(buildDataSets(newData)))
            setData(BarData(createLegendDataSet(newData)))
            // Bar width is in x units, so each bar fills 0.75 of its slot.
            barData.setBarWidth(0.75f)
        }.let {
            updateXAxis(chartData, timePeriod)
            clear()
            data = it
            data.setHighlightEnabled(false)
            // Setting equal minimum and maximum fixes the zoom at exactly visibleRange entries.
            setVisibleXRange(visibleRange.toFloat(), visibleRange.toFloat())
        }

        applyScrollSync(timePeriod, syncPosition)
    }

    /**
     * True when visibleRange plus scrollRange differs from getMaxPoints for the period and
     * scrollRange differs from the current data's end. It is called only while the old data is
     * set.
     */
    private fun needsExtension(timePeriod: Timeperiod, v4: Boolean): Boolean {
        return (visibleRange + scrollRange.toInt() != MonitorViewModel2.getMaxPoints(timePeriod, v4))
                && scrollRange != (data.xMax + 1).toFloat()
    }

    /**
     * Moves the view, then checks every 50 ms until positionToFocus lies between the lowest and
     * highest visible x, and only then runs the callback. If the view has no handler, nothing is
     * retried and the callback does not run.
     */
    private fun scrollToPosition(
        positionToFocus: Int,
        onChartMovedCallback: () -> Unit,
        passedTime: Long = 0,
    ) {

        // Stop any running deceleration
        stopChartDeceleration()

        moveViewTo(
            positionToFocus.toFloat(),
            0f,
            YAxis.AxisDependency.LEFT
        )
        val lowestX = getLowestVisibleX().toInt()

        // Check if the desired position is in full view
        if (positionToFocus <= getHighestVisibleX().toInt() && lowestX <= positionToFocus) {
            onChartMovedCallback()
        } else {
            handler?.postDelayed(
                { scrollToPosition(positionToFocus, onChartMovedCallback, passedTime + 50) },
                50L
            )
        }
    }

    /**
     * HOUR gives 12, or 60 for isHome4; THREE_HOURS gives 36, or 180; DAY_5_MIN gives 288;
     * DAY_15_MIN gives 96; every other period gives 24.
     */
    private fun getVisibleCount(timePeriod: Timeperiod): Int = when (timePeriod) {
        Timeperiod.HOUR -> if (monitorHelper.isHome4()) HOME_HOURLY_COUNT else HOURLY_COUNT
        Timeperiod.THREE_HOURS -> if (monitorHelper.isHome4()) HOME_THREE_HOURS_COUNT else THREE_HOURS_COUNT
        Timeperiod.DAY_5_MIN -> DAILY_COUNT * 12
        Timeperiod.DAY_15_MIN -> DAILY_COUNT * 4
        else -> 24
    }

    /**
     * Rounds the midpoint of the visible window; for example, 24 and 47 give 35.5, which rounds to
     * 36. A non-finite midpoint falls back to (highestX - visibleRange) / 2.
     */
    private fun computeCenterX(visibleRange: Int): Long {
        val highestX = getHighestVisibleX()
        val lowestX = getLowestVisibleX()

        val center = lowestX + (highestX - lowestX) / 2.0

        return if (center.isInfinite() || center.isNaN()) {
            ((highestX - visibleRange) / 2.0).roundToLong()
        } else {
            center.roundToLong()
        }
    }

    companion object {
        private const val DAILY_COUNT = 24
        private const val HOURLY_COUNT = 12
        private const val THREE_HOURS_COUNT = 36
        private const val HOME_HOURLY_COUNT = 60
        private const val HOME_THREE_HOURS_COUNT = 180

        /**
         * Label spacing: only every Nth entry gets text.
         */
        private const val MAX_LABEL_COUNT = 6
        private const val HOURLY_MAX_LABEL_COUNT = 3
        private const val HOME_HOURLY_MAX_LABEL_COUNT = 15
        private const val HOME_MAX_LABEL_COUNT = 30
    }

    /**
     * Sends a zero translation to the gesture listener, then reports that the extension has
     * finished.
     */
    private fun onExtendedChartPositionKept() {
        getOnChartGestureListener().onChartTranslate(null, 0f, 0f)
        chartUpdater?.onChartExtended(false)
    }
}
