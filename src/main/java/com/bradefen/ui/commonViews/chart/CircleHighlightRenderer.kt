/*
 * Draws a highlighted point as a small solid dot inside a larger, faint halo of the same color,
 * both centered on the given pixel position. GradientLineRenderer calls it after drawing its
 * highlight lines.
 */
package com.bradefen.ui.commonViews.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet
import com.bradefen.R
import app.energy.dpToPixels

class CircleHighlightRenderer(
    private val context: Context
) : HighlightRenderer {
    private val dotPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_FACF39)
    }

    private val haloPaint: Paint = Paint().apply {
        // Uses the dot color with alpha 0x26 (38 of 255, about 15% opacity).
        color = ColorUtils.setAlphaComponent(dotPaint.color, 0x26)
    }

    companion object {}

    /**
     * The halo is drawn first so the dot paints over it. Both radii are converted from 12 and 4
     * density-independent units on every call. The data set argument is not used.
     */
    override fun draw(canvas: Canvas, x: Float, y: Float, dataSet: ILineScatterCandleRadarDataSet<*>) {
        val resources = context.resources
        val haloRadius = resources.dpToPixels(12f)
        canvas.drawOval(
            x - haloRadius,
            y - haloRadius,
            x + haloRadius,
            y + haloRadius,
            haloPaint
        )

        val dotRadius = resources.dpToPixels(4f)
        canvas.drawOval(
            x - dotRadius,
            y - dotRadius,
            x + dotRadius,
            y + dotRadius,
            dotPaint
        )
    }
}
