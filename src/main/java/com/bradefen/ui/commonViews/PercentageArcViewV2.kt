/*
 * Draws a ring split into two arcs whose shares come from setValues, then paints a white disc over
 * the centre so only the ring shows. onDraw draws the arcs before the disc. Both steps reuse and
 * reshape the one oval rectangle: the arcs use the outer padding and the disc the inner padding.
 */
package com.bradefen.ui.commonViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.bradefen.R

class PercentageArcViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): View(context, attrs, defStyleAttr) {
    private val selfPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.autark_graphic_selfconsumption)
        strokeCap = Paint.Cap.BUTT
        strokeWidth = context.resources.getDimension(R.dimen.autarky_chart_thickness)
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    private val gridPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.autark_grid)
        strokeCap = Paint.Cap.BUTT
        strokeWidth = context.resources.getDimension(R.dimen.autarky_chart_thickness)
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    private val ovalPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.white)
        isAntiAlias = true
    }

    val oval = RectF()

    /**
     * These shares are shown until setValues is first called with a non-null value.
     */
    private var selfFraction = 0.6f
    private var gridFraction = 0.4f

    private fun drawArcs(canvas: Canvas) {
        // Canvas measures angles clockwise from three o'clock, so 270 starts the self-consumption
        // arc at the top.
        val startAngleSelfConsumption = 270f
        val sweepAngleSelfConsumption = 360 * selfFraction

        // The grid arc starts where self-consumption ends. With 0.6 and 0.4, self runs from 270
        // for 216 degrees, and grid starts at (216 + 270) % 360 = 126 and sweeps 144, closing the
        // circle back at 270.
        val startAngleGrid = ((sweepAngleSelfConsumption + startAngleSelfConsumption) % 360)
        val sweepAngleGrid = 360 * gridFraction

        // don't show space between arcs if one of the arcs covers the whole circle
        val gap = if (selfFraction == 1f || gridFraction == 1f) {
            0f
        } else {
            context.resources.getDimension(R.dimen.autarky_chart_gap)
        }

        oval.left = context.resources.getDimension(R.dimen.autarky_chart_padding)
        oval.top = context.resources.getDimension(R.dimen.autarky_chart_padding)
        oval.right = width - context.resources.getDimension(R.dimen.autarky_chart_padding)
        oval.bottom = height - context.resources.getDimension(R.dimen.autarky_chart_padding)

        if (selfFraction > 0) {
            // Each arc is shifted forward by gap and shortened by twice gap, leaving gap at both
            // ends; coerceAtLeast keeps a very small share from giving a negative sweep.
            canvas.drawArc(
                oval,
                startAngleSelfConsumption + gap,
                (sweepAngleSelfConsumption - 2 * gap).coerceAtLeast(0f),
                false,
                selfPaint)
        }

        if (gridFraction > 0) {
            canvas.drawArc(
                oval,
                startAngleGrid + gap,
                (sweepAngleGrid - 2 * gap).coerceAtLeast(0f),
                false,
                gridPaint)
        }
    }

    private fun drawOval(canvas: Canvas) {
        oval.left = context.resources.getDimension(R.dimen.autarky_chart_inner_padding)
        oval.top = context.resources.getDimension(R.dimen.autarky_chart_inner_padding)
        oval.right = width - context.resources.getDimension(R.dimen.autarky_chart_inner_padding)
        oval.bottom = height - context.resources.getDimension(R.dimen.autarky_chart_inner_padding)

        // useCenter with the paint's default fill style paints a solid disc that hides the inside
        // of the ring.
        canvas.drawArc(oval, 0f, 360f, true, ovalPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawArcs(canvas)
        drawOval(canvas)
    }

    data class Values(
        val selfConsumption: Float,
        val intoGridValue: Float
    )

    fun setValues(values: Values?) {
        if (values == null) return

        /**
         * Each share is its value over the sum, so 3 and 1 give 0.75 and 0.25; a null argument
         * leaves the current shares unchanged.
         */
        selfFraction = values.selfConsumption / (values.selfConsumption+ values.intoGridValue)
        gridFraction = values.intoGridValue / (values.selfConsumption + values.intoGridValue)

        invalidate()
    }
}
