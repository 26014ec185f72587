/*
 * Draws each bar of a bar data set as a filled path with its top two corners rounded, instead of a
 * plain rectangle. drawDataSet fills the data set's bar buffer, converts it to pixel positions and
 * passes each visible bar's four edges to createRoundedBarPath, which builds the outline.
 */
package app.chart

import android.graphics.Canvas
import android.graphics.Path
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class RoundedBarChartRenderer(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : BarChartRenderer(chart, animator, viewPortHandler) {
    companion object {
        /**
         * Corner radius in pixels, because it is applied to coordinates that are already converted
         * to pixels. createRoundedBarPath reduces it for bars too narrow or too short to hold it.
         */
        private const val ROUNDING_RADIUS = 15f
    }

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        // If the buffers are missing, nothing of this data set is drawn.
        val buffers = mBarBuffers ?: return
        val buffer = buffers[index]
        buffer.setPhases(mAnimator.phaseX, mAnimator.phaseY)
        buffer.setDataSet(index)
        buffer.setBarWidth(mChart.barData.barWidth)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.feed(dataSet)
        mChart.getTransformer(dataSet.axisDependency).pointValuesToPixel(buffer.buffer)

        // Every bar in the set uses the one data set color.
        mRenderPaint.color = dataSet.color

        // The buffer holds four floats per bar, in the order left, top, right and bottom, so each
        // step moves to the next bar.
        for (i in 0 until buffer.size() step 4) {
            val bars = buffer.buffer
            val right = bars[i + 2]

            // Bars whose right edge lies left of the viewport are skipped. The first bar whose
            // left edge lies past the right edge stops drawing for the whole data set.
            if (mViewPortHandler.isInBoundsLeft(right)) {
                if (!mViewPortHandler.isInBoundsRight(buffer.buffer[i])) {
                    return
                }

                val left = buffer.buffer[i]
                val top = buffer.buffer[i + 1]
                val bottom = buffer.buffer[i + 3]
                c.drawPath(createRoundedBarPath(left, top, buffer.buffer[i + 2], bottom), mRenderPaint)
            }
        }
    }

    private fun createRoundedBarPath(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ): Path {
        var width = right - left
        var height = bottom - top
        // Each radius is capped at half the bar's size. Example: a bar 20 wide and 100 high gets
        // radiusX 10 and radiusY 15, which leaves straight runs of width 0 and height 70.
        val radiusX = if (ROUNDING_RADIUS > width / 2) width / 2 else ROUNDING_RADIUS
        val radiusY = if (ROUNDING_RADIUS > height / 2) height / 2 else ROUNDING_RADIUS
        width -= 2 * radiusX
        height -= 2 * radiusY

        val path = Path().apply {
            // The path starts on the right edge below the corner, curves up and left, runs across
            // the top, curves down and then goes straight to the bottom and along it, so only the
            // top corners are rounded.
            moveTo(right, top + radiusY)
            rQuadTo(0F, -radiusY, -radiusX, -radiusY)
            rLineTo(-width, 0f)
            rQuadTo(-radiusX, 0F, -radiusX, radiusY)
            rLineTo(0f, height)
            rLineTo(0f, radiusY)
            rLineTo(radiusX, 0f)
            rLineTo(width, 0f)
            rLineTo(radiusX, 0f)
            rLineTo(0f, -radiusY)
            rLineTo(0f, -height)
            close()
        }

        return path
    }
}
