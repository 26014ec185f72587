/*
 * Draws the highlight for a combined chart as one translucent rectangle that runs from the top of
 * the y range down to zero, in place of the library's default highlight. drawHighlighted reads the
 * data set indices of the current highlights and picks an anchor data set and a width rule.
 * drawBarHighlights or drawLineHighlights then find the x of the anchor entry, and
 * setHighlightRect turns a span in chart values into pixels. The shared highlightRect and
 * mHighlightPaint are set up again before each draw, and drawData draws the x-axis labels after
 * the bars.
 */
package com.bradefen.ui.monitor.chart.combinedChart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Transformer
import com.bradefen.R

class BarHighlightRenderer(
    private val combinedChart: CombinedChart,
) : BarChartRenderer(
    combinedChart,
    combinedChart.animator,
    combinedChart.viewPortHandler
) {

    private val rendererXAxis = combinedChart.rendererXAxis
    /**
     * Reused for every highlight, so drawing allocates no rectangle; it ends up in pixel
     * coordinates after setHighlightRect.
     */
    private val highlightRect = RectF()

    private fun drawBarHighlight(
        x: Float,
        dataSet: IBarDataSet,
        highlighted: Highlight,
        c: Canvas,
        highlightDrawingStrategy: String,
    ) {
        val barWidth = combinedChart.barData.barWidth
        val trans = combinedChart.getTransformer(dataSet.axisDependency)
        val top = combinedChart.yChartMax

        // Spans are in multiples of the bar width around the anchor x. Any other strategy,
        // including "highlightRightSide", "highlightLeftSide" and "highlightMiddle", takes the
        // default x ± barWidth span.
        when (highlightDrawingStrategy) {
            "highlightFull" -> {
                // Four bar widths, starting one width left of the anchor. With barWidth 0.3 and x
                // 5 the span is 4.75 to 5.95.
                setHighlightRect(
                    x - barWidth + 0.05f,
                    x + barWidth * 3 + 0.05f,
                    top,
                    trans!!
                )
                // Places the highlight's draw point at the top centre of the rectangle, in pixels.
                highlighted.setDraw(highlightRect.centerX(), highlightRect.top)
                setupHighlightPaint()
                c.drawRect(highlightRect, mHighlightPaint)
            }

            "highlightMiddleRightSide" -> {
                setHighlightRect(
                    x - barWidth,
                    x + barWidth * 2 + 0.05f,
                    top,
                    trans!!
                )
                highlighted.setDraw(highlightRect.centerX(), highlightRect.top)
                setupHighlightPaint()
                c.drawRect(highlightRect, mHighlightPaint)
            }

            "highlightMiddleLeftSide" -> {
                // Reaches two widths to the left and one to the right, mirroring the middle-right
                // case.
                setHighlightRect(
                    x - barWidth * 2 - 0.05f,
                    x + barWidth,
                    top,
                    trans!!
                )
                highlighted.setDraw(highlightRect.centerX(), highlightRect.top)
                setupHighlightPaint()
                c.drawRect(highlightRect, mHighlightPaint)
            }

            else -> {
                setHighlightRect(
                    x - barWidth,
                    x + barWidth,
                    top,
                    trans!!
                )
                highlighted.setDraw(highlightRect.centerX(), highlightRect.top)
                setupHighlightPaint()
                c.drawRect(highlightRect, mHighlightPaint)
            }
        }


    }

    private fun drawLineHighlight(
        x: Float,
        dataSet: ILineDataSet,
        highlighted: Highlight,
        c: Canvas,
    ) {
        val barWidth = combinedChart.barData.barWidth
        val trans = combinedChart.getTransformer(dataSet.axisDependency)
        val top = combinedChart.yChartMax

        setHighlightRect(
            x - barWidth,
            x + barWidth,
            top,
            trans!!
        )
        highlighted.setDraw(highlightRect.centerX(), highlightRect.top)
        setupHighlightPaint()
        c.drawRect(highlightRect, mHighlightPaint)
    }

    private fun drawBarHighlights(
        highlightArray: Array<Highlight>,
        canvas: Canvas,
        dataSetIndex: Int,
        highlightDrawingStrategy: String
    ) {
        // Takes the first highlight for this data set only and ignores the others. Nothing is
        // drawn if that entry's y is zero or below, or if its set is hidden.
        val dataSet = combinedChart.barData.getDataSetByIndex(dataSetIndex)
        val highlight = highlightArray.firstOrNull { it.dataSetIndex == dataSetIndex }

        if (highlight != null && hasVisibleValue(dataSet, highlight)) {
            val xPos = dataSet.getEntryForXValue(highlight.x, highlight.y).x
            drawBarHighlight(xPos, dataSet, highlight, canvas, highlightDrawingStrategy)
        }
    }

    private fun drawLineHighlights(highlightArray: Array<Highlight>, canvas: Canvas) {
        // Uses only the first line data set and the first highlight, with no visibility check.
        val dataSet = combinedChart.lineData.getDataSetByIndex(0)
        val highlight = highlightArray.first()
        val xPos = dataSet.getEntryForXValue(highlight.x, highlight.y).x
        drawLineHighlight(xPos, dataSet, highlight, canvas)
    }

    private fun hasVisibleValue(dataSet: IBarDataSet?, highlight: Highlight): Boolean {
        // A missing entry counts as y = 0 and so is not visible.
        return dataSet != null &&
                (dataSet.getEntryForXValue(highlight.x, highlight.y)?.y ?: 0f) > 0 &&
                dataSet.isVisible
    }

    private fun setHighlightRect(left: Float, right: Float, y: Float, trans: Transformer) {
        // Top is the y maximum and bottom is 0, both in value space. rectToPixelPhase scales y by
        // the animator's phase, so the rectangle grows with the chart animation.
        highlightRect.set(left, y, right, 0f)
        trans.rectToPixelPhase(highlightRect, mAnimator.phaseY)
    }

    private fun drawXAxis(canvas: Canvas) {
        rendererXAxis.renderAxisLabels(canvas)
    }

    private fun setupHighlightPaint() {
        mHighlightPaint.color = ContextCompat.getColor(
            combinedChart.context,
            R.color.monitor_chart_highlight
        )
        // Alpha is set after the colour because setting the colour also replaces the paint's
        // alpha.
        mHighlightPaint.alpha = 90
        mHighlightPaint.style = Paint.Style.FILL
    }

    override fun drawData(c: Canvas) {
        // Labels are drawn after the bars, so they stay on top of them.
        super.drawData(c)
        drawXAxis(c)
    }

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        val indicesList = indices.map { it.dataSetIndex }

        when {
            indicesList == listOf(-1) -> {
                drawLineHighlights(indices, c)
            }

            indicesList.size > 2 || indicesList == listOf(0, 2) -> {
                drawBarHighlights(indices, c, 0, "highlightFull")
            }

            indicesList == listOf(2) -> {
                drawBarHighlights(indices, c, 2, "highlightRightSide")
            }

            indicesList == listOf(1, 2) -> {
                drawBarHighlights(indices, c, 1, "highlightMiddleRightSide")
            }

            indicesList == listOf(0) -> {
                drawBarHighlights(indices, c, 0, "highlightLeftSide")
            }

            indicesList == listOf(0, 1) -> {
                drawBarHighlights(indices, c, 1, "highlightMiddleLeftSide")
            }

            indicesList == listOf(1) -> {
                drawBarHighlights(indices, c, 1, "highlightMiddle")
            }
        }
    }

    companion object
}
