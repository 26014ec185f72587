/*
 * Replaces the combined chart's highlight with a semi-transparent filled rectangle that covers the
 * whole y range around the chosen bar. drawHighlighted takes the first Highlight, finds its entry
 * in the first bar dataset, and passes the entry's x to drawHighlight. drawHighlight builds the
 * rectangle in value coordinates, converts it to pixels, records the indicator position on the
 * Highlight and paints it. A single RectF, highlightRect, is reused for every draw.
 */
package com.bradefen.ui.cloud.items.chart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.CombinedChartRenderer
import com.github.mikephil.charting.utils.Transformer
import com.bradefen.R

/**
 * Draws the highlight as a filled rectangle around the selected bar.
 */
class CloudCombinedChartRenderer(private val combinedChart: CombinedChart) : CombinedChartRenderer(combinedChart, combinedChart.animator, combinedChart.viewPortHandler) {

    private fun drawHighlight(x: Float, set: IBarDataSet, highlight: Highlight, c: Canvas) {
        val barWidth: Float = combinedChart.barData.barWidth

        val trans: Transformer = combinedChart.getTransformer(set.axisDependency)
        val yMax = combinedChart.yChartMax
        val yMin = combinedChart.yChartMin

        // The rectangle spans x ± barWidth, which is twice the bar width; with barWidth 0.4 at x =
        // 3 it runs from 2.6 to 3.4. It also runs from yChartMax to yChartMin, so it covers the
        // full height of the chart.
        setHighlightRect(
                x - barWidth,
                x + barWidth,
                yMax,
                yMin,
                trans
        )

// set the indicator draw position
        highlight.setDraw(highlightRect.centerX(), highlightRect.top)
        setupPaint()
        c.drawRect(highlightRect, mHighlightPaint)
    }

    private fun setHighlightRect(left: Float, right: Float, y1: Float, y2: Float, trans: Transformer) {
        highlightRect.set(
                left,
                y1,
                right,
                y2
        )
        // Converts value coordinates to pixels and scales y by the animator's phaseY, so the
        // rectangle grows along with the chart's entry animation.
        trans.rectToPixelPhase(highlightRect, mAnimator.phaseY)
    }

    private fun setupPaint() {
        mHighlightPaint.apply {
            // Setting color also resets the paint's alpha, so alpha 90 (of 255) has to be applied
            // after it. The paint is reconfigured on every draw.
            color = ContextCompat.getColor(combinedChart.context, R.color.color_cultured)
            alpha = 90
            style = Paint.Style.FILL
        }
    }

    private var highlightRect = RectF()

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        val highlight = indices[0]

        val set: IBarDataSet = combinedChart.barData.getDataSetByIndex(0)
        // If no entry lies at the highlighted x, e is null and nothing is drawn.
        val e: BarEntry? = set.getEntryForXValue(highlight.x, highlight.y) as BarEntry?

        if (e != null) {
            val x: Float = e.getX()
            drawHighlight(x, set, highlight, c)
        }
    }

    companion object
}
