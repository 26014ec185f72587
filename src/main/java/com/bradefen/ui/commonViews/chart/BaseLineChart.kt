/*
 * Abstract base for line charts that applies a fixed setup sequence through configureChart:
 * general options, then the subclass's series, then the X axis, left axis and right axis.
 * Subclasses add their data in configureSeries and can override any single step. X-axis labels
 * come from xAxisLabels, looked up by the whole-number part of each axis value, so the list must
 * follow entry index order. IntegerAxisRenderer places X labels on whole numbers. The left axis
 * uses the overridable yAxisValueFormatter, and the right axis is fixed to 0–100.4 with a
 * CarbonUnit formatter.
 */
package com.bradefen.ui.commonViews.chart

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.bradefen.R
import com.bradefen.ui.monitor.chart.combinedChart.ChartAxisStyler
import app.binding.adapters.DateTimeFormatter2
import formatters.UnitAxisFormatter
import javax.inject.Inject
import app.units.CarbonUnit

abstract class BaseLineChart(
    context: Context,
    attrs: AttributeSet
) : BaseHiltChartView(context, attrs) {
    @Inject
    lateinit var dateTimeFormatter: DateTimeFormatter2

    val zoneId = dateTimeFormatter.getZoneId()

    var xAxisLabels: List<String> = emptyList()

    open val yAxisValueFormatter: ValueFormatter = DefaultValueFormatter(0)

    /**
     * Each read builds a new formatter, but it reads xAxisLabels when a label is formatted, so
     * replacing the list shows on the next redraw. Example: value 2.7 truncates to index 2 and
     * shows that label; any index outside the list shows an empty label.
     */
    private val timeFormatter: ValueFormatter
        get() = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return xAxisLabels
                    .getOrElse(value.toInt()) { "" }
            }
        }

    companion object

    /**
     * Call only after the chart view exists. Steps run in the order listed, so a subclass
     * overriding one step still gets the others unchanged.
     */
    fun configureChart() {
        configureGeneral()
        configureSeries()
        configureXAxis()
        configureLeftAxis()
        configureRightAxis()
    }

    open fun configureGeneral() {
        // Arguments are left, top, right, bottom. Top and bottom are 15 and 40 density-independent
        // units; at density 2.0 they become 30 px and 80 px.
        setExtraOffsets(
            0f,
            context.resources.displayMetrics.density * 15f,
            0f,
            context.resources.displayMetrics.density * 40f
        )

        description.isEnabled = false
        legend.isEnabled = false
        setScaleEnabled(false)

        // Replaces the default X renderer and reuses its transformer, so labels map to pixels the
        // same way while falling on whole-number positions.
        setXAxisRenderer(
            IntegerAxisRenderer(
                viewPortHandler = viewPortHandler,
                xAxis = xAxis,
                trans = rendererXAxis.transformer
            )
        )
    }

    abstract fun configureSeries()

    open fun configureXAxis() {
        xAxis.apply {
            setDrawGridLines(false)
            setDrawLabels(true)
            granularity = 1f
            axisLineWidth = 1.3f
            // IntegerAxisRenderer fills the centered entries with the same values as the plain
            // entries, so centering leaves labels on the whole numbers.
            setCenterAxisLabels(true)
            axisLineColor = ContextCompat.getColor(context, R.color.color_ECF8FC)
            position = XAxis.XAxisPosition.BOTTOM
            valueFormatter = timeFormatter
            yOffset = 15f
            // Starting at 0 makes the first label use xAxisLabels[0].
            axisMinimum = 0f
        }

        // Runs after the settings above, so any property the styler sets takes precedence over
        // them.
        ChartAxisStyler.styleXAxis(xAxis, context)
    }

    open fun configureLeftAxis() {
        axisLeft.apply {
            setDrawAxisLine(false)
            setDrawGridLines(true)
            gridColor = ContextCompat.getColor(context, R.color.color_ECF8FC)
            setDrawLabels(true)
            axisMinimum = 0f
            // Forces exactly six evenly spaced labels from the minimum of 0 to the axis maximum.
            setLabelCount(6, true)
            isGranularityEnabled = true
            granularity = 1f
            setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
            yOffset = 1f
            xOffset = 8f
            enableGridDashedLine(5f, 5f, 0f)
            valueFormatter = yAxisValueFormatter
        }

        ChartAxisStyler.styleYAxis(axisLeft, context)
    }

    /**
     * The color and gradient arguments are resource ids resolved through the view's context. A
     * null gradient leaves fill off. A non-null one turns fill on with that drawable under the
     * line.
     */
    open fun configureLineDataSet(
        dataSet: LineDataSet,
        @ColorRes color: Int,
        @DrawableRes gradient: Int?,
        isLeftAxisDependent: Boolean = true
    ) {
        dataSet.apply {
            mode = LineDataSet.Mode.LINEAR
            setDrawValues(false)
            setDrawCircles(false)
            setDrawFilled(false)
            // Series bound to the right axis are plotted on its fixed 0–100.4 scale rather than
            // the left axis's data-driven scale.
            axisDependency = if (isLeftAxisDependent) {
                YAxis.AxisDependency.LEFT
            } else {
                YAxis.AxisDependency.RIGHT
            }
            lineWidth = 1.5f
            this.color = ContextCompat.getColor(context, color)

            // Disable highlight
            setDrawHighlightIndicators(false)
            // Together with the disabled indicators, this keeps highlight lines from showing for
            // this data set.
            highLightColor = ContextCompat.getColor(context, R.color.transparent)

            gradient?.let {
                setDrawFilled(true)
                fillDrawable = ContextCompat.getDrawable(context, gradient)
            }
        }
    }

    open fun configureRightAxis() {
        axisRight.apply {
            setDrawAxisLine(false)
            axisMinimum = 0f
            // The range is fixed regardless of the data, and there is no top or bottom padding.
            // With six forced labels, the steps are 100.4 / 5 = 20.08 apart: 0, 20.08, 40.16, and
            // so on up to 100.4.
            axisMaximum = 100.4f
            spaceTop = 0f
            spaceBottom = 0f
            textColor = ContextCompat.getColor(context, R.color.color_8F9498)
            setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
            setLabelCount(6, true)
            setDrawGridLines(false)
            isGranularityEnabled = false
            valueFormatter = UnitAxisFormatter(
                dataUnit = CarbonUnit,
                0
            )

            yOffset = 1f
            xOffset = 10f
        }

        ChartAxisStyler.styleYAxis(axisRight, context)
    }
}
