package com.bradefen.ui.monitor.chart.combinedChart

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.bradefen.R
import com.bradefen.ui.commonViews.chart.PrimaryUnitAxisFormatter
import com.bradefen.ui.commonViews.chart.YAxisBackgroundRenderer
import com.bradefen.utils.Timeperiod
import app.energy.EnergyLabelFormatter
import common.getDimenPx
import energy.unit.EnergyUnit
import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlin.math.roundToInt
import app.monitor.chart.ChartSeries
import app.monitor.chart.MonitorHelper

class MonitorSwipeableCombinedChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : SwipeableCombinedChartView(context, attrs) {

    companion object

    @Inject
    lateinit var monitorHelper: MonitorHelper

    @Inject
    lateinit var measurementFormatter: EnergyLabelFormatter

    private val yAxisValueFormatter2 = PrimaryUnitAxisFormatter(monitorHelper.measurementFormatter, EnergyUnit.KILO_WATT_HOUR)

    init {
        configureChart()
    }

    private fun createDataSet(chartDataSet: Pair<L2.b_2?, List<ChartSeries>>?): L2.b_2 {
        chartDataSet?.first?.apply {
            r0(false)
            // Colors are taken in the order of the series list.
            q0(chartDataSet.second.map {
                ContextCompat.getColor(context, it.color)
            })

            // Only series lists containing BATTERY_LEVEL get RIGHT. All others get LEFT.
            o0(if (chartDataSet.second.contains(ChartSeries.BATTERY_LEVEL)) {
                K2.i_2.a_2.RIGHT
            } else {
                K2.i_2.a_2.LEFT
            })
        }

        // A missing pair or missing set becomes a new empty set, so the combined data always holds
        // three sets.
        return chartDataSet?.first ?: L2.b_2(ArrayList(), "")
    }

    private fun createCombinedData(chartDataSets: MonitorSwipeableChartDataSets): L2.a_2 {
        val leftBarDataSet = createDataSet(chartDataSets.leftBarDataSet)
        val rightBarDataSet = createDataSet(chartDataSets.rightBarDataSet)
        val batteryLevelBarDataSet = createDataSet(chartDataSets.batteryLevelBarDataSet)

        // This order (left, right, battery level) gives the set index i used by buildHighlights.
        return L2.a_2(listOf(leftBarDataSet, rightBarDataSet, batteryLevelBarDataSet))
    }

    override val yAxisValueFormatter get() = yAxisValueFormatter2

    override fun configureSeries() {
        setHighlightPerTapEnabled(false)
        setHighlightPerDragEnabled(false)
        setHighlightFullBarEnabled(false)

        setTouchEnabled(true)
        setDragEnabled(false)
    }

    override fun p(high: N2.d_2?, callListener: Boolean) {
        var highlight = high
        val e = high?.let { x.j(it) }

        if (high != null && e != null) {
            // The matched entry's g() value, rounded to the nearest Int, is used as the entry
            // index in every set.
            W = buildHighlights(e.g().roundToInt()).toTypedArray()
        } else {
            // If there is no highlight or no matching entry, the stored highlights are cleared and
            // the listener receives a null highlight.
            W = null
            highlight = null
        }
        setLastHighlighted(W)

        if (callListener && I != null) {
            if (!x()) {
                I.a()
            } else {
                I.b(e, highlight)
            }
        }

        // redraw
        invalidate()
    }

    /**
     * Sets with no entries are skipped without clearing. A set with entries but too few to reach
     * the index clears everything collected so far, and later sets still add. For sizes 5, 0, 3
     * and index 4, the result is empty, so the line fallback runs.
     */
    private fun buildHighlights(dataSetIndex: Int): List<N2.d_2> {
        val highlights = mutableListOf<N2.d_2>()

        // a bar set that does not reach the index discards the bar highlights collected so far
        for ((i, set) in (data as L2.k_2).w().h().withIndex()) {
            if (set.b0() > dataSetIndex || set.b0() == 0) {
                if (set.b0() != 0) {
                    val entry = set.B(dataSetIndex) as L2.c_2
                    highlights += N2.d_2(entry.g(), entry.c(), i)
                }
            } else {
                highlights.clear()
            }
        }

        // fall back to highlights on the line data if no bar highlights remain
        if (highlights.isEmpty()) {
            // Line highlights use -1 in the third argument instead of a set index.
            for (set in (data as L2.k_2).A().h()) {
                val entry = set.B(dataSetIndex)
                highlights += N2.d_2(entry.g(), entry.c(), -1)
            }
        }

        return highlights
    }

    private fun createLineData(
        chartDataSets: MonitorSwipeableChartDataSets
    ): L2.o_2? {
        // self-sufficiency line
        val lineDataSetWP = chartDataSets.selfSufficiencyLineDataSet?.apply {
            val series = ChartSeries.SELF_SUFFICIENCY
            configureLineDataSet(this, series.color, series.fillColor, false)
        }

        return lineDataSetWP
    }

    private fun getIntervalSpacing(timeperiod: Timeperiod, timeStampsSize: Int): Float {
        // YEAR adds one. For example, 12 timestamps give 13f.
        return if (timeperiod == Timeperiod.YEAR) timeStampsSize + 1f else timeStampsSize.toFloat()
    }

    private fun getXAxisOffset(timeperiod: Timeperiod): Float {
        val kw = monitorHelper.energyUnit == EnergyUnit.KILO_WATT_HOUR
        // Non-kWh units get a larger negative offset. Periods other than MONTH and YEAR fall
        // through to -1.3f for kWh or -1.8f otherwise.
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

    private fun updateXAxisLabels(
        timestamps: List<Instant>,
        timePeriod: Timeperiod,
        startDate: Instant?,
        endDate: Instant?
    ) {
        // The label list has one entry per timestamp, so label positions match x indexes. A null
        // timestamp gives "".
        val xAxisLabels = timestamps.mapIndexed { index, timestamp ->
            timestamp?.run {
                when {
                    // DAY labels only every sixth index. With 24 hourly stamps, only indexes 0, 6,
                    // 12 and 18 get text.
                    timePeriod == Timeperiod.DAY && index % 6 == 0 -> monitorHelper.dateTimeFormatter.formatInstantDateLong(
                        this.truncatedTo(ChronoUnit.HOURS)
                    )

                    timePeriod == Timeperiod.WEEK -> monitorHelper.dateTimeFormatter.formatMonthYear(
                        this.truncatedTo(ChronoUnit.HOURS).atZone(zoneId)
                    )

                    // Start and end dates may be null and are passed on as null.
                    timePeriod == Timeperiod.MONTH -> monitorHelper.dateTimeFormatter.getCalendarWeekDates(
                        this.truncatedTo(ChronoUnit.HOURS).atZone(zoneId),
                        startDate?.truncatedTo(ChronoUnit.HOURS)?.atZone(zoneId),
                        endDate?.truncatedTo(ChronoUnit.HOURS)?.atZone(zoneId)
                    )

                    timePeriod == Timeperiod.YEAR -> monitorHelper.dateTimeFormatter.formatTime(
                        this.truncatedTo(ChronoUnit.HOURS).atZone(zoneId)
                    )

                    timePeriod == Timeperiod.OVERALL -> monitorHelper.dateTimeFormatter.formatDate(
                        this.truncatedTo(ChronoUnit.HOURS).atZone(zoneId)
                    )

                    else -> ""
                }
            } ?: ""
        }

        setXAxisLabels(xAxisLabels)
    }

    private fun configureLeftAxis() {
        val yAxis = axisLeft
        if (ChartSeries.isSelfSufficiencyEnabled()) {
            yAxis.N(10f)
        } else {
            yAxis.K()
        }
    }

    private fun configureXAxis(
        timestamps: List<Instant>,
        timePeriod: Timeperiod,
        startDate: Instant?,
        endDate: Instant?
    ) {
        val xAxis = xAxis
        xAxis.O(getXAxisOffset(timePeriod))
        xAxis.N(getIntervalSpacing(timePeriod, timestamps.size))
        xAxis.X(timestamps.size, true)
        updateXAxisLabels(timestamps, timePeriod, startDate, endDate)
    }

    fun setChartData(chartData: MonitorChartData, timePeriod: Timeperiod) {
        // Without swipeable data sets, the call returns without changing anything, so the previous
        // chart data stays.
        if (chartData.swipeableDataSets != null) {
            val combinedData = L2.k_2()
            val lineData = createLineData(chartData.swipeableDataSets)
            // The line data is optional. When it is absent, only bar data is set.
            lineData?.run { combinedData.D(L2.n_2(lineData)) }

            val barData = createCombinedData(chartData.swipeableDataSets)
            combinedData.C(barData)

            combinedData.w().y(0.216f)
            combinedData.w().x(-0.5f, 0.2f, 0.05f)
            invalidate()
            configureXAxis(
                timestamps = chartData.timestamps,
                timePeriod = timePeriod,
                startDate = chartData.startTimestamp,
                endDate = chartData.endTimestamp
            )
            configureLeftAxis()
            i()

            // Axes and labels are configured before the new data is assigned.
            data = combinedData
            (data as L2.k_2).u(true)
        }
    }

    override fun configureGeneral() {
        super.configureGeneral()
        setRenderer(BarHighlightRenderer(this@MonitorSwipeableCombinedChartView))

        // custom y axis renderers
        rendererLeftYAxis = YAxisBackgroundRenderer(
            viewPortHandler, axisLeft, rendererLeftYAxis.d(), ContextCompat.getColor(this.context, R.color.electricityB), true, getDimenPx(this, R.dimen.left_axis_line)
        )

        // The right renderer passes false and the negated dimension, where the left one passes
        // true and the positive dimension.
        rendererRightYAxis = YAxisBackgroundRenderer(
            viewPortHandler, axisRight, rendererRightYAxis.d(), ContextCompat.getColor(this.context, R.color.electricityB), false, -getDimenPx(this, R.dimen.right_axis_line)
        )

        // set the maximum distance in pixels a touch can be
        // away from the highlight to highlight it.
        setMaxHighlightDistance(1000F)
    }

}
