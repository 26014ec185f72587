/*
 * Draws a combined bar-and-line energy chart for one time period: up to three grouped bar series
 * and an optional self-sufficiency line. setChartData is the entry point. It pads missing bar sets
 * with empty ones, groups the bars so each timestamp index owns one bar group, sets the x-axis
 * range and labels from the timestamps, and swaps in the new data. A selection goes through
 * highlightValue. That method turns the touched entry's x back into a timestamp index and
 * highlights that index in every bar set, or on the line when no bars qualify. configureGeneral
 * installs the custom highlight renderer and y-axis renderers.
 */
package com.bradefen.ui.monitor.chart.combinedChart

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.bradefen.R
import com.bradefen.ui.commonViews.chart.PrimaryUnitAxisFormatter
import com.bradefen.ui.commonViews.chart.YAxisBackgroundRenderer
import com.bradefen.utils.Timeperiod
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import app.energy.EnergyLabelFormatter
import app.energy.getDimenPx
import energy.unit.EnergyUnit
import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlin.math.roundToInt
import app.monitor.chart.ChartSeries
import app.monitor.chart.MonitorHelper

class MonitorSwipeableCombinedChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : Hilt_SwipeableCombinedChartView(context, attrs) {

    companion object

    @Inject
    lateinit var monitorHelper: MonitorHelper

    @Inject
    lateinit var measurementFormatter: EnergyLabelFormatter

    private val yAxisValueFormatter2 = PrimaryUnitAxisFormatter(monitorHelper.measurementFormatter, EnergyUnit.KILO_WATT_HOUR)

    init {
        configureChart()
    }

    /**
     * Styles the given set in place. It takes one colour per series in list order and moves the
     * set to the right axis when its series include BATTERY_LEVEL. A null pair or null set yields
     * an empty, unlabelled BarDataSet, so callers always get a set to place.
     */
    private fun createDataSet(chartDataSet: Pair<BarDataSet?, List<ChartSeries>>?): BarDataSet {
        chartDataSet?.first?.apply {
            setDrawValues(false)
            setColors(chartDataSet.second.map {
                ContextCompat.getColor(context, it.color)
            })

            setAxisDependency(if (chartDataSet.second.contains(ChartSeries.BATTERY_LEVEL)) {
                YAxis.AxisDependency.RIGHT
            } else {
                YAxis.AxisDependency.LEFT
            })
        }

        return chartDataSet?.first ?: BarDataSet(ArrayList(), "")
    }

    /**
     * Always returns exactly three bar sets in a fixed order, left, right, then battery level.
     * Grouping and buildHighlights address sets by this position, so an absent series must still
     * occupy its slot as an empty set.
     */
    private fun createCombinedData(chartDataSets: MonitorSwipeableChartDataSets): BarData {
        val leftBarDataSet = createDataSet(chartDataSets.leftBarDataSet)
        val rightBarDataSet = createDataSet(chartDataSets.rightBarDataSet)
        val batteryLevelBarDataSet = createDataSet(chartDataSets.batteryLevelBarDataSet)

        return BarData(listOf(leftBarDataSet, rightBarDataSet, batteryLevelBarDataSet))
    }

    override val yAxisValueFormatter get() = yAxisValueFormatter2

    /**
     * Built-in tap and drag highlighting is switched off while touch stays on, so highlights come
     * from highlightValue rather than the library's own hit testing.
     */
    override fun configureSeries() {
        setHighlightPerTapEnabled(false)
        setHighlightPerDragEnabled(false)
        setHighlightFullBarEnabled(false)

        setTouchEnabled(true)
        setDragEnabled(false)
    }

    /**
     * Replaces the single-entry highlight of the base chart with one highlight per set at the same
     * index. If no highlight is given or no entry matches, the stored highlights are cleared and
     * the listener is told nothing is selected. Otherwise the listener receives the matched entry
     * and the original highlight.
     */
    override fun highlightValue(high: Highlight?, callListener: Boolean) {
        var highlight = high
        val e = high?.let { mData.getEntryForHighlight(it) }

        if (high != null && e != null) {
            // The matched entry's x value, rounded to the nearest Int, is used as the entry index
            // in every set.
            mIndicesToHighlight = buildHighlights(e.x.roundToInt()).toTypedArray()
        } else {
            mIndicesToHighlight = null
            highlight = null
        }
        setLastHighlighted(mIndicesToHighlight)

        if (callListener && mSelectionListener != null) {
            if (!valuesToHighlight()) {
                mSelectionListener.onNothingSelected()
            } else {
                mSelectionListener.onValueSelected(e, highlight)
            }
        }

        // redraw
        invalidate()
    }

    /**
     * Example with bar sets of 7, 0 and 3 entries and index 5: set 0 adds a highlight, set 1 is
     * skipped as empty, and set 2 clears the list. The list ends empty, so the line points at
     * index 5 are used instead, each tagged with data set index -1.
     */
    private fun buildHighlights(dataSetIndex: Int): List<Highlight> {
        val highlights = mutableListOf<Highlight>()

        // a bar set that does not reach the index discards the bar highlights collected so far
        for ((i, set) in data.barData.dataSets.withIndex()) {
            if (set.entryCount > dataSetIndex || set.entryCount == 0) {
                if (set.entryCount != 0) {
                    val entry = set.getEntryForIndex(dataSetIndex) as BarEntry
                    highlights += Highlight(entry.x, entry.y, i)
                }
            } else {
                highlights.clear()
            }
        }

        // fall back to highlights on the line data if no bar highlights remain
        if (highlights.isEmpty()) {
            for (set in data.lineData?.dataSets.orEmpty()) {
                val entry = set.getEntryForIndex(dataSetIndex)
                highlights += Highlight(entry.x, entry.y, -1)
            }
        }

        return highlights
    }

    /**
     * Only the self-sufficiency line is produced. It is styled from its ChartSeries colour and
     * gradient; a null set passes through as null.
     */
    private fun createLineData(
        chartDataSets: MonitorSwipeableChartDataSets
    ): LineDataSet? {
        // self-sufficiency line
        val lineDataSetWP = chartDataSets.selfSufficiencyLineDataSet?.apply {
            val series = ChartSeries.SELF_SUFFICIENCY
            configureLineDataSet(this, series.color, series.chartGradientRes, false)
        }

        return lineDataSetWP
    }

    /**
     * For YEAR the axis reaches one unit past the last index, so 12 timestamps give a maximum of
     * 13. Other periods stop at the count, so 24 timestamps give 24.
     */
    private fun getIntervalSpacing(timeperiod: Timeperiod, timeStampsSize: Int): Float {
        return if (timeperiod == Timeperiod.YEAR) timeStampsSize + 1f else timeStampsSize.toFloat()
    }

    /**
     * The left offset depends on both the energy unit and the period. For example, a non-kWh unit
     * with YEAR gives -3.1, while DAY, WEEK or OVERALL give -1.3 in kWh and -1.8 otherwise.
     */
    private fun getXAxisOffset(timeperiod: Timeperiod): Float {
        val kw = monitorHelper.getEnergyUnit() == EnergyUnit.KILO_WATT_HOUR
        return if (kw && timeperiod == Timeperiod.MONTH) {
            -1.1f
        } else if (!kw && timeperiod == Timeperiod.MONTH) {
            -1.6f
        } else if (kw && timeperiod == Timeperiod.YEAR) {
            -2.1f
        } else if (!kw && timeperiod == Timeperiod.YEAR) {
            -3.1f
        } else if (kw && timeperiod != Timeperiod.YEAR) {
            -1.3F
        } else {
            -1.8f
        }
    }

    /**
     * Produces one label per timestamp index, each truncated to the hour before formatting. A null
     * timestamp, an unhandled period, or a DAY index that is not a multiple of 6 gets an empty
     * label, so a day shows labels only at indices 0, 6, 12 and 18.
     */
    private fun updateXAxisLabels(
        timestamps: List<Instant?>,
        timePeriod: Timeperiod,
        startDate: Instant?,
        endDate: Instant?
    ) {
        val xAxisLabels = timestamps.mapIndexed { index, timestamp ->
            timestamp?.run {
                when {
                    timePeriod == Timeperiod.DAY && index % 6 == 0 -> monitorHelper.dateTimeFormatter.formatInstantHour(
                        this.truncatedTo(ChronoUnit.HOURS)
                    )

                    timePeriod == Timeperiod.WEEK -> monitorHelper.dateTimeFormatter.formatWeekdayShort(
                        this.truncatedTo(ChronoUnit.HOURS).atZone(zoneId)
                    )

                    timePeriod == Timeperiod.MONTH -> monitorHelper.dateTimeFormatter.getCalendarWeekDates(
                        this.truncatedTo(ChronoUnit.HOURS).atZone(zoneId),
                        startDate?.truncatedTo(ChronoUnit.HOURS)?.atZone(zoneId),
                        endDate?.truncatedTo(ChronoUnit.HOURS)?.atZone(zoneId)
                    )

                    timePeriod == Timeperiod.YEAR -> monitorHelper.dateTimeFormatter.formatMonthNumber(
                        this.truncatedTo(ChronoUnit.HOURS).atZone(zoneId)
                    )

                    timePeriod == Timeperiod.OVERALL -> monitorHelper.dateTimeFormatter.formatYear(
                        this.truncatedTo(ChronoUnit.HOURS).atZone(zoneId)
                    )

                    else -> ""
                }
            } ?: ""
        }

        this.xAxisLabels = xAxisLabels
    }

    /**
     * Pins the left axis to a maximum of 10 while the self-sufficiency series is visible;
     * otherwise the library computes the maximum from the data.
     */
    private fun configureLeftAxisMaximum() {
        val yAxis = axisLeft
        if (ChartSeries.SELF_SUFFICIENCY.isVisible) {
            yAxis.setAxisMaximum(10f)
        } else {
            yAxis.resetAxisMaximum()
        }
    }

    private fun configureXAxis(
        timestamps: List<Instant?>,
        timePeriod: Timeperiod,
        startDate: Instant?,
        endDate: Instant?
    ) {
        val xAxis = xAxis
        xAxis.setAxisMinimum(getXAxisOffset(timePeriod))
        xAxis.setAxisMaximum(getIntervalSpacing(timePeriod, timestamps.size))
        // Passing true forces exactly one label per timestamp, spaced evenly over the axis range
        // set just above.
        xAxis.setLabelCount(timestamps.size, true)
        updateXAxisLabels(timestamps, timePeriod, startDate, endDate)
    }

    /**
     * Does nothing when there are no swipeable data sets, so the previous chart stays shown.
     */
    fun setChartData(chartData: MonitorChartData, timePeriod: Timeperiod) {
        if (chartData.swipeableDataSets != null) {
            val combinedData = CombinedData()
            val lineData = createLineData(chartData.swipeableDataSets)
            lineData?.run { combinedData.setData(LineData(lineData)) }

            val barData = createCombinedData(chartData.swipeableDataSets)
            combinedData.setData(barData)

            combinedData.barData.setBarWidth(0.216f)
            // groupBars rewrites the entries' x values. Each group spans 3 × (0.216 + 0.05) + 0.2
            // = 0.998 units starting at -0.5, so the bars of group n sit at about n - 0.27, n and
            // n + 0.27. This lets highlightValue recover n by rounding: group 1's bars, near 0.73,
            // 1.0 and 1.26, all round to 1.
            combinedData.barData.groupBars(-0.5f, 0.2f, 0.05f)
            invalidate()
            configureXAxis(
                timestamps = chartData.timestamps,
                timePeriod = timePeriod,
                startDate = chartData.startTimestamp,
                endDate = chartData.endTimestamp
            )
            configureLeftAxisMaximum()
            // Old data and highlights are cleared before the new data object is assigned.
            clear()

            data = combinedData
            data.setHighlightEnabled(true)
        }
    }

    /**
     * The replacement y-axis renderers reuse the transformers of the renderers that
     * super.configureGeneral creates, so the super call has to come first. The left renderer gets
     * the flag true and a positive line dimension; the right gets false and the negated dimension.
     */
    override fun configureGeneral() {
        super.configureGeneral()
        setRenderer(BarHighlightRenderer(this@MonitorSwipeableCombinedChartView))

        // custom y axis renderers
        rendererLeftYAxis = YAxisBackgroundRenderer(
            viewPortHandler, axisLeft, rendererLeftYAxis.transformer, ContextCompat.getColor(this.context, R.color.electricityB), true, getDimenPx(R.dimen.left_axis_line)
        )

        rendererRightYAxis = YAxisBackgroundRenderer(
            viewPortHandler, axisRight, rendererRightYAxis.transformer, ContextCompat.getColor(this.context, R.color.electricityB), false, -getDimenPx(R.dimen.right_axis_line)
        )

        // set the maximum distance in pixels a touch can be
        // away from the highlight to highlight it.
        setMaxHighlightDistance(1000F)
    }

}
