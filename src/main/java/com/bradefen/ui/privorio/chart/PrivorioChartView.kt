/*
 * Shows privorio energy as bars inside a combined chart. Construction runs configureChart from the
 * init block, which sets the general settings, axes and touch behaviour once. Each later
 * showChartData call wraps the mapped bar data set, sizes the bars, rescales the left axis,
 * rebuilds the x-axis range and labels for the chosen time period, and redraws. Bars sit at x =
 * index, and labels are built from the timestamp list in the same order, so both must come from
 * the same PrivorioChartData.
 */
package com.bradefen.ui.privorio.chart

import app.energy.EnergyLabelFormatter
import energy.unit.EnergyUnit
import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bradefen.R
import com.bradefen.utils.Timeperiod
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.formatter.ValueFormatter
import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import com.bradefen.ui.commonViews.chart.PrimaryUnitAxisFormatter
import app.chart.CombinedChartRenderer

/**
 * Bar chart of privorio energy with one bar per timestamp. The init block runs configureChart,
 * which calls the overridden configure hooks below.
 */
class PrivorioChartView(context: Context, attrs: AttributeSet) : PrivorioChartViewBase(context, attrs) {
    @Inject lateinit var measurementFormatter: EnergyLabelFormatter
    override val yAxisValueFormatter: ValueFormatter = PrimaryUnitAxisFormatter(measurementFormatter, EnergyUnit.WATT_HOUR)

    init {
        configureChart()
    }

    override fun configureGeneral() {
        super.configureGeneral()
        renderer = CombinedChartRenderer(this)
        extraBottomOffset = 15f
        resetZoom()
    }

    override fun configureRightAxis() {
        // Only the left axis shows values; the right axis is hidden.
        axisRight.setEnabled(false)
    }

    override fun configureSeries() {
        // Taps and drags neither highlight bars nor scroll the chart, even though touch stays
        // enabled.
        isHighlightPerTapEnabled = false
        isHighlightPerDragEnabled = false
        isHighlightFullBarEnabled = false
        setTouchEnabled(true)
        isDragEnabled = false
    }

    override fun configureXAxis() {
        super.configureXAxis()
        xAxis.apply {
            setLabelCount(12)
            setYOffset(16f)
            setAxisLineWidth(2f)
            // Half a unit of padding before index 0 keeps the first bar, centred on x = 0, inside
            // the chart.
            setAxisMinimum(-0.5f)
            setAxisLineColor(ContextCompat.getColor(context, R.color.soft_blue))
            applyAxisStyle(this)
        }
    }

    override fun configureLeftAxis() {
        super.configureLeftAxis()
        axisLeft.apply {
            // Six labels without forced exact spacing; the minimum set below keeps the baseline at
            // zero.
            setLabelCount(6, false)
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            setYOffset(0f)
            setXOffset(1.5f)
            setAxisLineColor(ContextCompat.getColor(context, R.color.soft_blue))
            setAxisMinimum(0f)
            applyAxisStyle(this)
        }
        setExtraLeftOffset(2f)
    }

    private fun applyAxisStyle(axis: AxisBase) {
        axis.setTextColor(ContextCompat.getColor(context, R.color.axis_line))
        axis.setTypeface(ResourcesCompat.getFont(context, R.font.metropolis_light))
        // Dividing the pixel dimension by density turns it back into the dp-sized value that
        // setTextSize expects.
        axis.setTextSize(context.resources.getDimension(R.dimen.chart_text_size) / context.resources.displayMetrics.density)
    }

    private fun adjustLeftAxis(combinedData: CombinedData) {
        axisLeft.apply {
            // The fixed 10000 is used only when yMax is exactly 0f. The mapper turns missing energy
            // into 0, so a period without readings yields all-zero entries.
            if (combinedData.yMax == 0f) {
                setAxisMaximum(10000f)
            } else {
                // Otherwise the maximum follows the data again, undoing any earlier 10000 cap.
                resetAxisMaximum()
            }
        }
    }

    // Only every sixth hour is labelled; the last entry gets a fixed label.
    private fun formatLabel(index: Int, timestamp: Instant, isLastLabel: Boolean): String {
        return when {
            // With 24 hourly entries, indices 0, 6, 12 and 18 get an hour label, 23 gets the now
            // string and the rest stay blank. The last-entry check comes first, so it wins even on
            // a multiple of six.
            isLastLabel -> context.getString(R.string.time_now)
            index % 6 != 0 -> ""
            else -> dateTimeFormatter.formatInstantHour(timestamp.truncatedTo(ChronoUnit.HOURS))
        }
    }

    private fun updateXAxis(timestamps: List<Instant>, timePeriod: Timeperiod, startTimestamp: Instant?, endTimestamp: Instant?) {
        xAxis.apply {
            // These are re-applied on every update because the maximum and label count depend on the
            // current number of timestamps.
            setAxisMinimum(-0.5f)
            // With 24 timestamps the axis spans -0.5 to 24, leaving room on both sides of the bars
            // at 0 through 23.
            setAxisMaximum(timestamps.size.toFloat())
            setLabelCount(timestamps.size, true)
        }
        buildXAxisLabels(timestamps, timePeriod, startTimestamp, endTimestamp)
    }

    private fun buildXAxisLabels(timestamps: List<Instant>, timePeriod: Timeperiod, startTimestamp: Instant?, endTimestamp: Instant?) {
        val labels = timestamps.mapIndexed { index, timestamp ->
            when (timePeriod) {
                Timeperiod.DAY -> formatLabel(index, timestamp, index == timestamps.lastIndex)
                Timeperiod.WEEK -> dateTimeFormatter.formatWeekdayShort(timestamp.truncatedTo(ChronoUnit.HOURS).atZone(zoneId))
                Timeperiod.MONTH -> dateTimeFormatter.getCalendarWeekDates(
                    timestamp.truncatedTo(ChronoUnit.HOURS).atZone(zoneId),
                    startTimestamp?.truncatedTo(ChronoUnit.HOURS)?.atZone(zoneId),
                    endTimestamp?.truncatedTo(ChronoUnit.HOURS)?.atZone(zoneId))

                Timeperiod.YEAR -> dateTimeFormatter.formatMonthNumber(timestamp.truncatedTo(ChronoUnit.HOURS).atZone(zoneId))
                Timeperiod.OVERALL -> dateTimeFormatter.formatYear(timestamp.truncatedTo(ChronoUnit.HOURS).atZone(zoneId))
                else -> ""
            }
        }
        xAxisLabels = labels
    }

    private fun createBarData(privorioBarDataSet: BarDataSet): BarData {
        return BarData(listOf(privorioBarDataSet.apply {
            setDrawValues(false)
            setColors(listOf(ContextCompat.getColor(context, R.color.electric_3)))
        }))
    }

    fun showChartData(chartData: PrivorioChartData, timePeriod: Timeperiod) {
        val combinedData = CombinedData().apply {
            setData(createBarData(chartData.privorioBarDataSet))
        }
        // Bar width in x units grows with the entry count: 24 entries give 0.72, and 7 give 0.21.
        combinedData.barData.setBarWidth(chartData.timestamps.size * 0.03f)
        // The left axis is adjusted from the new data before that data is assigned, and invalidate
        // then redraws with both axes updated.
        adjustLeftAxis(combinedData)
        updateXAxis(chartData.timestamps, timePeriod, chartData.startTimestamp, chartData.endTimestamp)
        data = combinedData
        invalidate()
    }

    private companion object
}
