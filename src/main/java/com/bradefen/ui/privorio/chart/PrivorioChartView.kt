package com.bradefen.ui.privorio.chart

import app.energy.EnergyLabelFormatter
import energy.unit.EnergyUnit
import K2.i_2
import L2.b_2
import L2.k_2
import M2.e_2
import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bradefen.R
import com.bradefen.utils.Timeperiod
import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import o9.MeasurementAxisValueFormatter
import app.chart.CustomChartRenderer

/**
 * Bar chart of privorio energy with one bar per timestamp. The init block runs configureChart,
 * which calls the overridden configure hooks below.
 */
class PrivorioChartView(context: Context, attrs: AttributeSet) : PrivorioChartViewBase(context, attrs) {
    @Inject lateinit var measurementFormatter: EnergyLabelFormatter
    /**
     * Values are shown in watt-hours, the unit the data mapper converts readings into.
     */
    private val yAxisValueFormatter: e_2 = MeasurementAxisValueFormatter(measurementFormatter, EnergyUnit.WATT_HOUR)

    init {
        configureChart()
    }

    override fun configureGeneral() {
        super.configureGeneral()
        renderer = CustomChartRenderer(this)
        extraBottomOffset = 15f
        V()
    }

    override fun configureRightAxis() {
        axisRight.g(false)
    }

    override fun getYAxisValueFormatter() = yAxisValueFormatter

    override fun configureSeries() {
        // Highlighting by tap, drag and full bar is off, but touch stays enabled and dragging is
        // off.
        isHighlightPerTapEnabled = false
        isHighlightPerDragEnabled = false
        isHighlightFullBarEnabled = false
        setTouchEnabled(true)
        isDragEnabled = false
    }

    override fun configureXAxis() {
        super.configureXAxis()
        xAxis.apply {
            W(12)
            l(16f)
            M(2f)
            O(-0.5f)
            L(ContextCompat.getColor(context, R.color.soft_blue))
            applyAxisStyle(this)
        }
    }

    override fun configureLeftAxis() {
        super.configureLeftAxis()
        axisLeft.apply {
            X(6, false)
            r0(i_2.b_2.OUTSIDE_CHART)
            l(0f)
            k(1.5f)
            L(ContextCompat.getColor(context, R.color.soft_blue))
            O(1f)
            applyAxisStyle(this)
        }
        setExtraLeftOffset(2f)
    }

    private fun applyAxisStyle(axis: K2.a_2) {
        axis.h(ContextCompat.getColor(context, R.color.axis_line))
        axis.j(ResourcesCompat.getFont(context, R.font.metropolis_light))
        // getDimension returns pixels, so dividing by density gives the dp figure back. For
        // example, 24px at density 2 gives 12.
        axis.i(context.resources.getDimension(R.dimen.chart_text_size) / context.resources.displayMetrics.density)
    }

    private fun adjustLeftAxis(combinedData: k_2) {
        axisLeft.apply {
            // The fixed 10000 is used only when p() is exactly 0f. The mapper turns missing energy
            // into 0, so a period without readings yields all-zero entries.
            if (combinedData.p() == 0f) {
                N(10000f)
            } else {
                K()
            }
        }
    }

    // Only every sixth hour is labelled; the last entry gets a fixed label.
    private fun formatLabel(index: Int, timestamp: Instant, isLastLabel: Boolean): String {
        // With 24 hourly entries, indices 0, 6, 12 and 18 get a time, 23 gets time_now, and all
        // others stay blank.
        return when {
            isLastLabel -> context.getString(R.string.time_now)
            index % 6 != 0 -> ""
            else -> dateTimeFormatter.formatInstantDateLong(timestamp.truncatedTo(ChronoUnit.HOURS))
        }
    }

    private fun updateXAxis(timestamps: List<Instant>, timePeriod: Timeperiod, startTimestamp: Instant?, endTimestamp: Instant?) {
        xAxis.apply {
            // These are re-applied on every update because N and X depend on the current number of
            // timestamps.
            O(-0.5f)
            N(timestamps.size.toFloat())
            X(timestamps.size, true)
        }
        buildXAxisLabels(timestamps, timePeriod, startTimestamp, endTimestamp)
    }

    private fun buildXAxisLabels(timestamps: List<Instant>, timePeriod: Timeperiod, startTimestamp: Instant?, endTimestamp: Instant?) {
        // There is one label per timestamp, in order, so label i belongs to the bar at x = i.
        // Periods not listed get empty labels.
        val labels = timestamps.mapIndexed { index, timestamp ->
            when (timePeriod) {
                Timeperiod.DAY -> formatLabel(index, timestamp, index == timestamps.lastIndex)
                Timeperiod.WEEK -> dateTimeFormatter.formatMonthYear(timestamp.truncatedTo(ChronoUnit.HOURS).atZone(zoneId))
                // The range bounds are optional and stay null when the data was mapped without a
                // range.
                Timeperiod.MONTH -> dateTimeFormatter.getCalendarWeekDates(
                    timestamp.truncatedTo(ChronoUnit.HOURS).atZone(zoneId),
                    startTimestamp?.truncatedTo(ChronoUnit.HOURS)?.atZone(zoneId),
                    endTimestamp?.truncatedTo(ChronoUnit.HOURS)?.atZone(zoneId))

                Timeperiod.YEAR -> dateTimeFormatter.formatTime(timestamp.truncatedTo(ChronoUnit.HOURS).atZone(zoneId))
                Timeperiod.OVERALL -> dateTimeFormatter.formatDate(timestamp.truncatedTo(ChronoUnit.HOURS).atZone(zoneId))
                else -> ""
            }
        }
        setXAxisLabels(labels)
    }

    private fun createBarData(privorioBarDataSet: b_2): L2.a_2 {
        return L2.a_2(listOf(privorioBarDataSet.apply {
            r0(false)
            q0(listOf(ContextCompat.getColor(context, R.color.electric_3)))
        }))
    }

    fun showChartData(chartData: PrivorioChartData, timePeriod: Timeperiod) {
        val combinedData = k_2().apply {
            C(createBarData(chartData.privorioBarDataSet))
        }
        // This uses 0.03 per timestamp, so 24 timestamps give 0.72.
        combinedData.w().y(chartData.timestamps.size * 0.03f)
        // The left axis is adjusted from the new data before it is assigned to the chart.
        adjustLeftAxis(combinedData)
        updateXAxis(chartData.timestamps, timePeriod, chartData.startTimestamp, chartData.endTimestamp)
        // The data is assigned only after both axes are updated, then the chart is redrawn.
        data = combinedData
        invalidate()
    }

    private companion object
}
