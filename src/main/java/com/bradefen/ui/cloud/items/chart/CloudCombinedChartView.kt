/*
 * Configures a combined bar-and-line chart of energy flows into and out of the cloud and fills it
 * from CloudChartData. setPowerInAndOutChartData builds the optional balance line and the
 * into/from bars, then sets a y axis that is symmetric around zero and x-axis labels that depend
 * on the period. It finishes by clearing any highlight. highlightValue is overridden so that
 * selecting one entry highlights the entry at the same x index in every dataset.
 * measurementFormatter is lateinit and is read in configureLeftAxis, so it must be assigned before
 * that method runs.
 */
package com.bradefen.ui.cloud.items.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.bradefen.R
import com.bradefen.ui.commonViews.chart.OutlinedLabelRenderer
import com.bradefen.utils.Timeperiod
import app.energy.EnergyLabelFormatter
import app.binding.adapters.DateTimeFormatter2
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt
import energy.unit.EnergyUnit

class CloudCombinedChartView(context: Context, attrs: AttributeSet) :
    CloudCombinedChartBase(context, attrs) {

    init {
        configureChart()
    }

    override fun configureGeneral() {
        super.configureGeneral()

        // Every dataset built here depends on the LEFT axis, so the right axis carries nothing.
        axisRight.isEnabled = false
        setBackgroundColor(Color.WHITE)

        val renderer = CloudCombinedChartRenderer(this)
        setRenderer(renderer)

        // Swaps in a different left-axis renderer while reusing the existing renderer's
        // transformer, so value-to-pixel mapping is unchanged.
        rendererLeftYAxis = OutlinedLabelRenderer(
            mViewPortHandler,
            axisLeft,
            rendererLeftYAxis.transformer,
            ContextCompat.getColor(context, R.color.black_pearl)
        )
    }

    override fun configureSeries() {
        // With tap and drag highlighting off, highlights only change through explicit
        // highlightValue calls.
        setHighlightPerTapEnabled(false)
        setHighlightPerDragEnabled(false)
        setHighlightFullBarEnabled(false)

        setTouchEnabled(true)
        setDragEnabled(false)
    }

    override fun configureLeftAxis() {
        super.configureLeftAxis()

        axisLeft.apply {
            setDrawZeroLine(true)
            // A forced count of 7 on the symmetric axis from applyYAxisScale puts 0 in the middle;
            // with a maximum of 30 the labels are -30, -20, -10, 0, 10, 20 and 30.
            setLabelCount(LABEL_COUNT, true)
            yOffset = 15f
            valueFormatter = CloudAxisValueFormatter(
                measurementFormatter,
                EnergyUnit.KILO_WATT_HOUR
            )
        }
    }

    lateinit var measurementFormatter: EnergyLabelFormatter

    companion object {
        private const val LABEL_COUNT = 7
    }

    fun setPowerInAndOutChartData(chartData: CloudChartData, timePeriod: Timeperiod) {
        val allDatasets = CombinedData()
        // The line data is added only when the balance series is non-empty.
        createLineData(chartData)?.let { allDatasets.setData(it) }
        allDatasets.setData(createBarData(chartData))

        data = allDatasets
        // The width is in x units; the custom renderer draws its highlight at x ± 0.4.
        barData.barWidth = 0.4F
        isHighlightFullBarEnabled = true

        applyYAxisScale()
        applyXAxisSettings(chartData, timePeriod, dateTimeFormatter)

        // also refresh the chart
        invalidate()
        // Drops any highlight from the previous data and, if a listener is set, reports that
        // nothing is selected.
        highlightValue(null, true)
    }

    override fun highlightValue(high: Highlight?, callListener: Boolean) {
        var newHigh = high
        val e = if (high == null) null else findEntryForHighlight(high)
        if (high == null || e == null) {
            mIndicesToHighlight = null
            newHigh = null
        } else {
            // Rounds x to an index, relying on createBarData and createLineData placing entry i at
            // x = i.
            val xIndex = e.x.roundToInt()
            val buffer = ArrayList<Highlight>()
            val allDataSets = data.dataSets
            // The Highlight's data set index is the position in the combined dataset list. When a
            // shorter dataset clears the buffer, only datasets after the last short one remain
            // highlighted.
            allDataSets.forEachIndexed { index, baseDataSet ->
                if (baseDataSet.entryCount <= xIndex)
                // the index can be out of range for this dataset,
                // drop the collected highlights in this case
                    buffer.clear() else {
                    val entry = baseDataSet.getEntryForIndex(xIndex)
                    buffer.add(
                        Highlight(
                            entry.x,
                            entry.y,
                            index
                        )
                    )
                }
            }
            mIndicesToHighlight = buffer.toTypedArray()
        }
        // Records the new highlights as the chart's last highlighted state, including null when
        // cleared.
        setLastHighlighted(mIndicesToHighlight)
        if (callListener && mSelectionListener != null) {
            // valuesToHighlight is false for null or empty indices. Otherwise the listener
            // receives the originally found entry together with the Highlight that was passed in.
            if (!valuesToHighlight()) mSelectionListener.onNothingSelected() else {
                mSelectionListener.onValueSelected(e, newHigh)
            }
        }
        invalidate()
    }

    private fun applyXAxisSettings(
        chartData: CloudChartData,
        timePeriod: Timeperiod,
        dateTimeFormatter: DateTimeFormatter2
    ) {
        val xAxis: XAxis = xAxis
        buildXAxisLabels(chartData.empty, timePeriod, dateTimeFormatter)

        // Leaves one slot before index 0. For DAY with 24 points the axis runs from -1 to 24.5;
        // for other periods it ends at 24. In both cases the label count is forced to 26.
        xAxis.axisMinimum = -1F
        xAxis.axisMaximum = if (timePeriod == Timeperiod.DAY) {
            chartData.empty.size + 0.5f
        } else {
            xAxis.isGranularityEnabled = false
            chartData.empty.size.toFloat()
        }

        xAxis.setLabelCount(chartData.empty.size + 2, true)
    }

    private fun buildXAxisLabels(
        xValues: List<CloudMeasurement>,
        timePeriod: Timeperiod,
        dateTimeFormatter: DateTimeFormatter2
    ) {
        val labels = mutableListOf<String>()
        xValues.forEachIndexed { index, _ ->
            val currentDate: ZonedDateTime?
            val label: String = when (timePeriod) {
                Timeperiod.DAY -> {
                    // Hourly labels come from the index, not the date. With 24 points the labels
                    // read 0 h, 4 h, … 20 h and 23 h, and every other index is blank.
                    if (index % 4 == 0 || index == (xValues.size - 1)) "$index h" else ""
                }

                Timeperiod.WEEK -> {
                    // Each point's instant is truncated to the hour and placed in zoneId before it
                    // is formatted.
                    currentDate =
                        xValues[index].date.truncatedTo(ChronoUnit.HOURS).atZone(zoneId)
                    dateTimeFormatter.formatWeekdayShort(currentDate)
                }

                Timeperiod.MONTH -> {
                    currentDate =
                        xValues[index].date.truncatedTo(ChronoUnit.HOURS).atZone(zoneId)
                    dateTimeFormatter.formatDayMonthYear(currentDate)
                }

                Timeperiod.YEAR -> {
                    currentDate =
                        xValues[index].date.truncatedTo(ChronoUnit.HOURS).atZone(zoneId)
                    dateTimeFormatter.formatMonthNumber(currentDate)
                }

                Timeperiod.OVERALL -> {
                    currentDate =
                        xValues[index].date.truncatedTo(ChronoUnit.HOURS).atZone(zoneId)
                    dateTimeFormatter.formatYear(currentDate)
                }

                else -> ""
            }

            labels.add(label)
        }

        // One label per point, in the same order as chartData.empty.
        xAxisLabels = labels
    }

    private fun applyYAxisScale() {
        val yAxisLeft = axisLeft

        // Mirrors the larger magnitude so zero stays centred; with yMax 12 and yMin -30 the axis
        // runs from -30 to 30.
        val maxValue = Math.max(combinedData.yMax, Math.abs(combinedData.yMin))
        yAxisLeft.axisMaximum = maxValue
        yAxisLeft.axisMinimum = -maxValue
    }

    private fun findEntryForHighlight(highlight: Highlight): Entry? {
        val allDataSize = mData.allData.size

        // avoid out of bound indexes
        if (highlight.dataIndex >= allDataSize) {
            return null
        }

        // The data set index is looked up in the first data object, falling back to the second
        // when it is out of range there. Anything out of range in both returns null.
        var highlightData = mData.getDataByIndex(0)
        if (highlight.dataSetIndex >= highlightData.dataSetCount) {
            highlightData = mData.getDataByIndex(1)
            if (highlight.dataSetIndex >= highlightData.dataSetCount) {
                return null
            }
        }

        return highlightData.getDataSetByIndex(highlight.dataSetIndex).getEntriesForXValue(highlight.x)[0]
    }

    private fun createBarData(chartData: CloudChartData): BarData {
        val entries = ArrayList<BarEntry>()
        val colors: List<Int>

        // if we have both datasets use a stacked entry
        if (chartData.intoCloud.isNotEmpty() && chartData.fromCloud.isNotEmpty()) {
            chartData.fromCloud.forEachIndexed { index, _ ->
                val entry = BarEntry(
                    index.toFloat(),
                    floatArrayOf(
                        -chartData.fromCloud[index].value,
                        chartData.intoCloud[index].value,
                    )
                )
                entries.add(entry)
            }

            // The color order matches the order of the stacked values: from-cloud first, then
            // into-cloud.
            colors = arrayListOf(
                ContextCompat.getColor(context, ChartEntryType.FROM_CLOUD.color),
                ContextCompat.getColor(context, ChartEntryType.INTO_CLOUD.color)
            )
        } else if (chartData.intoCloud.isNotEmpty()) {
            // A single series is drawn on its own, with inflow positive.
            chartData.intoCloud.forEachIndexed { index, _ ->
                val entry = BarEntry(
                    index.toFloat(),
                    chartData.intoCloud[index].value
                )
                entries.add(entry)
            }

            colors = arrayListOf(ContextCompat.getColor(context, ChartEntryType.INTO_CLOUD.color))
        } else if (chartData.fromCloud.isNotEmpty()) {
            // Outflow alone is drawn negated, so it hangs below zero.
            chartData.fromCloud.forEachIndexed { index, _ ->
                val entry = BarEntry(
                    index.toFloat(),
                    -chartData.fromCloud[index].value
                )
                entries.add(entry)
            }

            colors = arrayListOf(ContextCompat.getColor(context, ChartEntryType.FROM_CLOUD.color))
        } else {
            // With no active bar series, zero-height bars still give the dataset one entry per
            // point.
            chartData.empty.forEachIndexed { index, _ ->
                val entry = BarEntry(
                    index.toFloat(),
                    -chartData.empty[index].value
                )
                entries.add(entry)
            }

            colors = arrayListOf(ContextCompat.getColor(context, ChartEntryType.FROM_CLOUD.color))
        }

        // The bar values are not drawn as text, and the bars are plotted against the left axis.
        val dataSet = BarDataSet(entries, "")
        dataSet.setDrawValues(false)
        dataSet.colors = colors
        dataSet.axisDependency = YAxis.AxisDependency.LEFT

        return BarData(dataSet)
    }

    private fun createLineData(chartData: CloudChartData): LineData? {
        if (chartData.balance.isEmpty()) {
            return null
        }

        // Each balance point is placed at x = its index, matching the bars.
        val entries = chartData.balance.mapIndexed { index, _ -> Entry(index.toFloat(), chartData.balance[index].value) }

        val dataSet = LineDataSet(entries, "")
        dataSet.setDrawValues(false)
        dataSet.setDrawCircles(false)
        dataSet.setDrawFilled(false)
        dataSet.setDrawHighlightIndicators(false)
        dataSet.mode = LineDataSet.Mode.LINEAR
        dataSet.axisDependency = YAxis.AxisDependency.LEFT
        dataSet.color = ContextCompat.getColor(context, ChartEntryType.BALANCE.color)
        dataSet.lineWidth = 2F
        // Highlighting stays enabled so the line takes part in highlightValue, while its highlight
        // indicator lines are turned off above.
        dataSet.isHighlightEnabled = true

        return LineData(dataSet)
    }
}
