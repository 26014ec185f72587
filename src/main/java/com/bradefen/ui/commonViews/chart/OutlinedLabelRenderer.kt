/*
 * Y-axis renderer that draws each label twice, first as a 10 px stroke in strokeColor and then
 * filled with the normal label paint, which outlines the text. The extra xOffset and yOffset shift
 * every label by the same amount.
 */
package com.bradefen.ui.commonViews.chart

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class OutlinedLabelRenderer(
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis,
    trans: Transformer,
    private val strokeColor: Int,
    private val xOffset: Float = 0f,
    private val yOffset: Float = 0f
) : YAxisRenderer(
    viewPortHandler,
    yAxis,
    trans
) {
    override fun drawYLabels(
        c: Canvas,
        fixedPosition: Float,
        positions: FloatArray,
        offset: Float
    ) {
        // Respects the axis's draw-bottom and draw-top flags. Example: with 6 entries and both
        // flags off, indices 1 to 4 are drawn.
        var from = if (!mYAxis.isDrawBottomYLabelEntryEnabled) 1 else 0
        val to =
            if (mYAxis.isDrawTopYLabelEntryEnabled) mYAxis.mEntryCount else mYAxis.mEntryCount - 1

        // Copying the label paint each call keeps the outline's size, typeface and alignment
        // matched to the fill text.
        val strokePaint = Paint(mAxisLabelPaint).apply {
            style = Paint.Style.STROKE
            strokeWidth = 10f
            color = strokeColor
        }

        // Draw the outline first, then the label on top of it
        for (i in from until to) {
            val text = mYAxis.getFormattedLabel(i)
            c.drawText(
                text,
                fixedPosition + offset + xOffset,
                positions[i * 2 + 1] + offset + yOffset,
                strokePaint
            )
            c.drawText(
                text,
                fixedPosition + offset + xOffset,
                positions[i * 2 + 1] + offset + yOffset,
                mAxisLabelPaint
            )
        }
    }
}
