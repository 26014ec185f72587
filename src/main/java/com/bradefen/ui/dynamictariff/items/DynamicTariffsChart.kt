package com.bradefen.ui.dynamictariff.items

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.ComponentBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.bradefen.R
import com.bradefen.ui.commonViews.chart.AveragePriceYAxisRenderer
import com.bradefen.ui.commonViews.chart.CircleHighlightRenderer
import com.bradefen.ui.commonViews.chart.GradientFill
import com.bradefen.ui.commonViews.chart.GradientLineRenderer
import com.bradefen.ui.commonViews.chart.HourGridAxisRenderer
import com.bradefen.ui.commonViews.chart.TimeOfDayAxisFormatter
import app.energy.ceilToMultiple
import app.energy.dpToPx
import app.energy.floorToMultiple
import app.energy.getColorCompat
import app.energy.getDimenPx
import app.energy.plusCapped
import app.measurement.Measurement
import app.tariffs.DynamicTariffsChartData
import app.tariffs.DynamicTariffsChartEntry
import app.units.Currency
import app.units.ElectricityCostUnit
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.SortedMap

/**
 * A custom [LineChart] composite view, which renders a [DynamicTariffsChartData]. The chart is composed of a stepped
 * line, a gradient fill and an optional average line.
 */
class DynamicTariffsChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LineChart(context, attrs, defStyleAttr) {

    companion object

    //region Fields
    /**
     * Whether the chart allows touch interaction and highlighting.
     */
    private var interactive = true
    //endregion

    init {
        // A chart type of 0 (the default) means the chart is interactive.
        interactive = if (attrs != null) context.obtainStyledAttributes(
            attrs, R.styleable.Chart
        ).run {
            // getInt reads the chartType attribute of R.styleable.Chart. When that attribute is
            // missing it falls back to 0, which means interactive.
            val value =
                getInt(R.styleable.Chart_chartType, 0)
            // `0.also { }` binds to the literal, so recycle() runs after getInt and the comparison
            // is still value == 0. The TypedArray is recycled before the result is returned.
            return@run value == 0.also {
                recycle()
            }
        } else true

        // setupChart() reads interactive, so it must run after the attribute has been resolved.
        setupChart()
    }

    //region Helpers
    /**
     * Configure the underlying [ComponentBase] with uniform settings.
     */
    private fun applyAxisStyle(axis: ComponentBase) {
        axis.typeface = ResourcesCompat.getFont(context, R.font.font_ko_gothic_regular)
        axis.textSize = getDimenPx(R.dimen.dimen_med)
        axis.textColor = getColorCompat(R.color.chart_axis_labels_text)
    }
    //endregion

    //region Data
    /**
     * Set the line data to the chart UI.
     *
     * @param chartData the model to visualize.
     */
    private fun populateChartData(
        chartData: DynamicTariffsChartData, pricesMap: SortedMap<LocalTime, Measurement<ElectricityCostUnit>>
    ) {
        val colorFrom = chartData.colorFrom
        val entries = mutableListOf<DynamicTariffsChartEntry>()
        val discountEntries = mutableListOf<DynamicTariffsChartEntry>()

        // pricesMap is sorted, so both lists are built in ascending time order. The backward
        // iteration below relies on that to pick the latest entry.
        pricesMap.forEach { (timeOfDay, price) ->
            val entry = DynamicTariffsChartEntry(
                timeOfDay, price
            )
            entries.add(entry)

            // With no colorFrom the fill list stays empty. Otherwise it holds every entry at or
            // after colorFrom; for example, colorFrom 18:00 keeps 18:00 onwards.
            colorFrom?.also {
                if (timeOfDay >= it) discountEntries.add(entry)
            }
        }

        // A stepped line ends at its last point. A copy of the last entry, moved by duration with
        // plusCapped, is appended to give the final interval its width. For example, a last price
        // at 23:00 with a one-hour duration gains a second point at 23:00 plusCapped one hour,
        // with the same price.
        chartData.duration?.also { duration ->
            entries.listIterator(entries.size).apply {
                while (hasPrevious()) {
                    val oldEntry = previous()
                    val newEntry = DynamicTariffsChartEntry(oldEntry.time plusCapped duration, oldEntry.price)
                    // MutableList.add always returns true, so the loop stops after the last entry.
                    // An empty list adds nothing, and the iterator is not used after the add.
                    if (entries.add(newEntry)) break
                }
            }

            // The fill gets the same extension, so it ends where the line ends.
            discountEntries.listIterator(discountEntries.size).apply {
                while (hasPrevious()) {
                    val oldEntry = previous()
                    val newEntry = DynamicTariffsChartEntry(oldEntry.time plusCapped duration, oldEntry.price)
                    if (discountEntries.add(newEntry)) break
                }
            }
        }

        // Describes the highlightable line over all entries.
        val discountLine = createLineDataSet(
            entries = entries, label = "", isHighlight = true
        ).apply {
            setColor(getColorCompat(R.color.palette_3_5))
        }

        // Describes the gradient fill for the entries starting at `colorFrom`.
        val discountFill = createLineDataSet(
            entries = discountEntries, label = "", isHighlight = false
        ).apply {
            val colors = listOf(
                getColorCompat(R.color.palette_3_2),
                getColorCompat(R.color.palette_3_1),
                getColorCompat(R.color.palette_3)
            )
            setGradientColors(listOf(GradientFill(colors, GradientFill.GradientDirection.TOP_TO_BOTTOM)))
        }

        // Only the first set has highlighting enabled, so highlights land on the full line and not
        // on the fill.
        data = LineData(discountLine, discountFill)
    }

    /**
     * Construct the dashed limit line for the average price.
     */
    private fun createAverageLine(average: Measurement<Currency>) = LimitLine(average.normalizedValue.toFloat()).apply {
        lineColor = getColorCompat(R.color.text_secondary)
        lineWidth = 1.0f
        labelPosition = LimitLine.LimitLabelPosition.LEFT_BOTTOM
        label = average.formatNumber()
        applyAxisStyle(this)
        // Dashes are 2dp on and 2dp off, with no phase.
        enableDashedLine(dpToPx(2.0f), dpToPx(2.0f), 0.0f)
    }

    /**
     * Construct a new [LineDataSet] with uniform settings.
     *
     * @param entries the entries.
     * @param label the entry label.
     * @param isHighlight enable tap highlight.
     *
     * @return the constructed line.
     */
    private fun createLineDataSet(
        entries: List<DynamicTariffsChartEntry>, label: String, isHighlight: Boolean
    ) = LineDataSet(entries, label).apply {
        lineWidth = 2f
        mode = LineDataSet.Mode.STEPPED
        setDrawValues(false)
        setDrawIcons(false)
        setDrawCircles(false)
        isHighlightEnabled = isHighlight
        setDrawHorizontalHighlightIndicator(false)
    }
    //endregion

    //region Setup
    /**
     * Apply the chart setup on construction.
     */
    private fun setupChart() {
        setRenderer(
            GradientLineRenderer(
                this, mAnimator, mViewPortHandler, CircleHighlightRenderer(context)
            )
        )

        configureXAxis()
        configureLeftAxis()
        hideSecondaryElements()
        configureInteraction()
    }

    /**
     * Enable or disable touch interaction based on [interactive].
     */
    private fun configureInteraction() {
        isDragEnabled = interactive
        setScaleEnabled(false)
        setPinchZoom(false)
        setDoubleTapToZoomEnabled(false)
        isHighlightPerDragEnabled = interactive
        isHighlightPerTapEnabled = interactive
        setTouchEnabled(interactive)
    }

    /**
     * Configure the left Y axis.
     */
    private fun configureLeftAxis() {
        axisLeft.apply {
            // A non-interactive chart hides the left axis entirely.
            isEnabled = interactive
            setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
            setDrawGridLines(false)

            setDrawAxisLine(!interactive)

            if (interactive) {
                applyAxisStyle(this)
                xOffset = getDimenPx(R.dimen.dimen_light)
            }
        }
    }

    /**
     * Update the left axis renderer, its range and the average price line.
     */
    private fun updateYAxisRange(chartData: DynamicTariffsChartData?) {
        // A new renderer is built on each update so it carries the current average price, or 0
        // when none is set. It reuses the previous renderer's transformer.
        if (interactive) {
            rendererLeftYAxis = AveragePriceYAxisRenderer(
                viewPortHandler,
                axisLeft,
                rendererLeftYAxis.transformer,
                ContextCompat.getColor(context, R.color.graph_ko_purple),
                chartData?.averagePrice?.value?.toInt() ?: 0
            )
        }

        axisLeft.run {
            // Extra space above and below the prices for a non-interactive chart.
            val labelCount = 10.takeIf { !interactive } ?: 0

            // yMin and yMax come from the data set in populateChartData, so this must run after
            // it. Interactive example: yMin 12.3 and yMax 31, rounded to 10 and 35, give 6 labels
            // at 10, 15, …, 35. Non-interactive adds 10 on each side, giving 0 to 45 and 10
            // labels.
            val minimum = yMin.floorToMultiple(5) - labelCount
            val maximum = yMax.ceilToMultiple(5) + labelCount

            axisMinimum = minimum.toFloat()
            axisMaximum = maximum.toFloat()
            // Forcing the label count keeps one label every 5 units between minimum and maximum.
            setLabelCount((maximum - minimum) / 5 + 1, true)
            removeAllLimitLines()

            val averagePrice = chartData?.averagePrice
            if (averagePrice != null) {
                // The average is converted to cent per kWh and wrapped as a plain cent value, so
                // its label is formatted in cents.
                val averagePriceInCent = Measurement(
                    averagePrice.valueIn(ElectricityCostUnit.CENT_PER_KILO_WATT_HOUR),
                    Currency.CENT
                )

                addLimitLine(createAverageLine(averagePriceInCent))
            }
        }
    }

    /**
     * Configure the chart X axis.
     */
    private fun configureXAxis() {
        xAxis.apply {
            isEnabled = true
            setDrawGridLines(!interactive)
            setDrawAxisLine(false)

            applyAxisStyle(this)

            // The X axis spans one day in seconds, from 0 to 86399.
            axisMinimum = LocalTime.MIN.toSecondOfDay().toFloat()
            axisMaximum = LocalTime.MAX.toSecondOfDay().toFloat()

            // Seven forced labels across 86399 s are about 14400 s, or four hours, apart.
            setLabelCount(7, true)
            position = XAxis.XAxisPosition.BOTTOM

            yOffset = getDimenPx(if (interactive) R.dimen.dimen_small else R.dimen.dimen_regular)
            xOffset = getDimenPx(R.dimen.dimen_level_200)

            valueFormatter = TimeOfDayAxisFormatter(DateTimeFormatter.ofPattern("HH:mm"))

            setXAxisRenderer(
                HourGridAxisRenderer(
                    mViewPortHandler,
                    xAxis,
                    rendererXAxis.transformer,
                    interactive,
                    getColorCompat(R.color.neutral_300_500)
                )
            )
        }
    }

    /**
     * Hide unnecessary elements.
     */
    private fun hideSecondaryElements() {
        setAutoScaleMinMaxEnabled(false)
        setNoDataText("")
        axisRight.isEnabled = false
        legend.isEnabled = false
        description.isEnabled = false
    }
    //endregion

    //region Binding
    /**
     * Set the new chart data model.
     *
     * @param chartData the data model.
     */
    fun setChartData(chartData: DynamicTariffsChartData?) {
        // Any highlight is cleared first so it never points into the data being replaced. Passing
        // true also notifies the selection listener.
        highlightValue(null, true)
        val pricesMap = chartData?.pricesMap

        // Null data or an empty price map clears the chart and returns early. The axis range and
        // average line keep their previous state.
        if (chartData == null || pricesMap.isNullOrEmpty()) {
            data = LineData()
            invalidate()
            return
        }

        // Order matters: the data must be set before the axis range reads yMin and yMax.
        populateChartData(chartData, pricesMap)
        updateYAxisRange(chartData)
        // The redraw is posted to the UI thread's queue rather than run immediately.
        post { invalidate() }
    }
    //endregion
}
