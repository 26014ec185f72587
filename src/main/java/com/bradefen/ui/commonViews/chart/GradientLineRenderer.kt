/*
 * Line chart renderer that paints each visible data set with a gradient shader and draws
 * highlights shifted sideways, with an optional custom marker. drawData swaps the shader on the
 * shared render paint for each data set and restores the original afterwards, so later drawing
 * sees the default shader. Gradients span the chart's content rectangle, not the bounds of each
 * line. Highlight positions are worked out in drawHighlighted and then passed through
 * drawHighlightLines to the HighlightRenderer.
 */
package com.bradefen.ui.commonViews.chart

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet
import com.github.mikephil.charting.model.GradientColor
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.abs

class GradientLineRenderer(
    chart: LineDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val highlightRenderer: HighlightRenderer?
) : LineChartRenderer(chart, animator, viewPortHandler) {
    /**
     * For a GradientFill, the direction picks the gradient line: diagonally across the content
     * area, horizontally across its width, or vertically across its height. Null positions spread
     * the colors evenly. Any other GradientColor becomes a two-stop diagonal gradient from
     * startColor to endColor. CLAMP repeats the edge colors past the ends.
     */
    private fun createShader(color: GradientColor): Shader {
        return if (color is GradientFill) {
            when (color.direction) {
                GradientFill.GradientDirection.TOP_LEFT_TO_BOTTOM_RIGHT ->
                    LinearGradient(
                        mViewPortHandler.contentLeft(),
                        mViewPortHandler.contentTop(),
                        mViewPortHandler.contentRight(),
                        mViewPortHandler.contentBottom(),
                        color.getColorsList().toIntArray(),
                        color.colorPositions?.toFloatArray(),
                        Shader.TileMode.CLAMP)

                GradientFill.GradientDirection.LEFT_TO_RIGHT ->
                    LinearGradient(
                        mViewPortHandler.contentLeft(),
                        0f,
                        mViewPortHandler.contentRight(),
                        0f,
                        color.getColorsList().toIntArray(),
                        color.colorPositions?.toFloatArray(),
                        Shader.TileMode.CLAMP
                    )

                GradientFill.GradientDirection.TOP_TO_BOTTOM ->
                    LinearGradient(
                        0f,
                        mViewPortHandler.contentTop(),
                        0f,
                        mViewPortHandler.contentBottom(),
                        color.getColorsList().toIntArray(),
                        color.colorPositions?.toFloatArray(),
                        Shader.TileMode.CLAMP)
            }
        } else {
            LinearGradient(
                mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(),
                mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(),
                intArrayOf(color.startColor, color.endColor),
                null,
                Shader.TileMode.CLAMP
            )
        }
    }

    override fun drawData(c: Canvas) {
        // Round caps apply to every data set drawn in this pass.
        mRenderPaint.strokeCap = Paint.Cap.ROUND

        val defaultShader = mRenderPaint.shader

        mChart.lineData.dataSets.forEachIndexed { index, dataSet ->
            if (!dataSet.isVisible) return@forEachIndexed

            // A per-set list picks by data set index modulo its size; for example, data set 3 with
            // a two-item list uses item 1. A null item, or no list at all, falls back to the
            // single gradientColor. With no fill, the data set keeps the default shader.
            val fill = dataSet.gradientColors
                ?.let { fills -> fills[index % fills.size] ?: dataSet.gradientColor }
                ?: dataSet.gradientColor
            mRenderPaint.shader = if (fill != null) createShader(fill) else defaultShader

            drawDataSet(c, dataSet)
        }

        // Restoring the shader keeps the last data set's gradient off anything else drawn with
        // this paint.
        mRenderPaint.shader = defaultShader
    }

    /**
     * For each highlight, finds the matching entry, skips it if it lies outside the x range being
     * drawn, and converts it to pixels. The Y value is scaled by the animation phase so the marker
     * follows the line while it animates.
     */
    override fun drawHighlighted(c: Canvas?, indices: Array<Highlight>) {
        if (c == null) return

        val lineData = mChart.lineData

        for (high in indices) {
            val set = lineData.getDataSetByIndex(high.dataSetIndex)

            if (
                set != null
                && set.isHighlightEnabled
            ) {
                val e =
                    set.getEntryForXValue(high.x, high.y)

                if (!isInBoundsX(e, set)) continue

                val pt = mChart.getTransformer(set.axisDependency)
                    .getPixelForValues(e.x, e.y * mAnimator.phaseY)

                // Records the unshifted pixel position on the highlight. Only the drawn lines and
                // marker are moved.
                high.setDraw(pt.x.toFloat(), pt.y.toFloat())

                // The neighbour is the next entry, or the previous one for the last entry. With a
                // single entry it is the entry itself, which gives a shift of 0.
                val nextEntry = if (set.entryCount > set.getEntryIndex(e) + 1) {
                    set.getEntryForIndex(set.getEntryIndex(e)+1)
                } else if (set.getEntryIndex(e) > 0) {
                    set.getEntryForIndex(set.getEntryIndex(e)-1)
                } else {
                    e
                }

                val nextPoint = mChart.getTransformer(set.axisDependency).getPixelForValues(
                    nextEntry.x, nextEntry.y * mAnimator.phaseY
                )

                // Shift the highlight by half the horizontal distance to the neighbouring entry
                val diff = (abs(nextPoint.x - pt.x) / 2).toFloat()

                drawHighlightLines(c, pt.x.toFloat()+ diff, pt.y.toFloat(), set)
            }
        }
    }

    /**
     * Draws the base highlight lines first and then the custom marker at the same shifted point,
     * so the marker sits on top.
     */
    override fun drawHighlightLines(c: Canvas, x: Float, y: Float, set: ILineScatterCandleRadarDataSet<*>) {
        super.drawHighlightLines(c, x, y, set)
        highlightRenderer?.draw(c, x, y, set)
    }
}
