/*
 * Adds data-binding helpers to MPAndroidChart charts and to the app's own chart views. The touch,
 * highlight and scroll helpers act on the chart's current highlight list. The data setters hand
 * non-null data and the time period to the matching view method. When `handleChartTouch` or
 * `highlightEntry` changes a highlight with notification, the listener installed by
 * `setOnValueSelectedCallback` fires, and that is how the selected entry flows back into a
 * binding.
 */
@file:JvmName("ChartExtensionsKt")

package app.binding.adapters

import android.view.MotionEvent
import androidx.databinding.InverseBindingListener
import app.energy.stopChartDeceleration
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.bradefen.ui.cloud.items.chart.CloudChartData
import com.bradefen.ui.cloud.items.chart.CloudCombinedChartView
import com.bradefen.ui.monitor.ChartListener
import com.bradefen.ui.monitor.chart.combinedChart.MonitorChartData
import com.bradefen.ui.monitor.chart.combinedChart.MonitorScrollableCombinedChartView
import com.bradefen.ui.monitor.chart.combinedChart.MonitorSwipeableCombinedChartView
import com.bradefen.ui.privorio.chart.PrivorioChartData
import com.bradefen.ui.privorio.chart.PrivorioChartView
import com.bradefen.utils.Timeperiod
import kotlin.math.roundToInt

/**
 * The flag is inverted: passing true turns touch handling off, and false turns it on.
 */
fun BarLineChartBase<*>.setTouchEnabledIf(isScrollDisabled: Boolean) {
    setTouchEnabled(!isScrollDisabled)
}

/**
 * Only the first highlight is read. The result is null when nothing is highlighted or the chart
 * has no data.
 */
val Chart<*>.highlightedEntry: Entry?
    get() {
        val highlight = highlighted?.get(0) ?: return null
        return this.data?.getEntryForHighlight(highlight)
    }

/**
 * Tapping acts as a toggle. A tap whose x rounds to the same value as the current highlight clears
 * it; for example, a highlight at 3.4 and a tap at 2.6 both round to 3. A tap elsewhere moves the
 * highlight. A null event clears the highlight. Each change passes true, so the value-selected
 * listener is notified.
 */
fun BarLineChartBase<*>.handleChartTouch(motionEvent: MotionEvent?) {
    if (motionEvent != null) {
        getHighlightByTouchPoint(motionEvent.x, motionEvent.y)?.also { selectedHighlight ->
            this.highlighted?.takeIf { it.isNotEmpty() }?.also { highlights ->
                val highlight = highlights[0]
                if (highlight.x.roundToInt() == selectedHighlight.x.roundToInt()) {
                    this.highlightValue(null, true)
                    return
                }
            }
            this.highlightValue(selectedHighlight, true)
        }
    } else {
        this.highlightValue(null, true)
    }
}

/**
 * Negative positions mean there is no scroll request and are ignored. Any running fling is stopped
 * first so its deceleration does not move the view away from the requested x.
 */
fun BarLineChartBase<*>.highlightScrollTo(scrollToPositionFromArrows: Int) {
    scrollToPositionFromArrows.takeIf { it >= 0 }?.also {
        this.stopChartDeceleration()
        this.moveViewTo(it.toFloat(), 0f, YAxis.AxisDependency.LEFT)
    }
}

/**
 * Null data is ignored, so the chart keeps whatever it showed before; the same holds for the three
 * setters below.
 */
fun CloudCombinedChartView.setChartData(
    chartData: CloudChartData?,
    timePeriod: Timeperiod,
    ) {
    chartData?.also {
        this.setPowerInAndOutChartData(
            chartData = chartData,
            timePeriod = timePeriod
        )
    }
}

fun MonitorScrollableCombinedChartView.setScrollableChartData(
    chartDataSets: MonitorChartData?,
    timePeriod: Timeperiod,
    isV4: Boolean,
    chartUpdater: ChartListener,
    syncPosition: Int,
) {
    chartDataSets?.also {
        this.updateChart(
            chartData = chartDataSets,
            timePeriod = timePeriod,
            chartUpdater = chartUpdater,
            v4 = isV4,
            syncPosition = syncPosition
        )
    }
}

fun MonitorSwipeableCombinedChartView.setSwipeableChartData(
    chartDataSets: MonitorChartData?,
    timePeriod: Timeperiod,
) {
    chartDataSets?.also {
        this.setChartData(chartDataSets, timePeriod)
    }
}

fun PrivorioChartView.setPrivorioChartData(
    chartDataSet: PrivorioChartData?,
    timePeriod: Timeperiod,
) {
    chartDataSet?.also {
        this.showChartData(
            it,
            timePeriod
        )
    }
}

/**
 * Adds 15 dp at the top and 40 dp at the bottom, converted to pixels by screen density. At density
 * 2 this gives 30 px and 80 px.
 */
fun BarLineChartBase<*>.applyMinimumHeight(minChartHeight: Int) {
    minimumHeight = minChartHeight
    setExtraOffsets(
        0f,
        context.resources.displayMetrics.density * 15f,
        0f,
        context.resources.displayMetrics.density * 40f
    )
}

/**
 * Returns early when the entry is already highlighted, so a value written back through the inverse
 * binding does not highlight again or notify again. A new highlight always uses data set index 0.
 * An entry found in no data set, or a null entry, clears the highlight without notifying.
 */
fun Chart<*>.highlightEntry(entry: Entry?) {
    if (entry == highlightedEntry) {
        return
    }

    val dataSet = this.data?.getDataSetForEntry(entry)
    if (entry != null && dataSet != null) {
        highlightValue(Highlight(entry.x, 0, 0), true)
    } else {
        highlightValue(null)
    }
}

/**
 * Both a selection and a cleared selection notify the inverse binding. A null listener detaches
 * any previous one.
 */
fun Chart<*>.setOnValueSelectedCallback(listener: InverseBindingListener?) {
    if (listener != null) {
        this.setOnChartValueSelectedListener(object: OnChartValueSelectedListener {
            override fun onNothingSelected() {
                listener.onChange()
            }

            override fun onValueSelected(entry: Entry, highlight: Highlight) {
                listener.onChange()
            }
        })
    } else {
        this.setOnChartValueSelectedListener(null)
    }
}
