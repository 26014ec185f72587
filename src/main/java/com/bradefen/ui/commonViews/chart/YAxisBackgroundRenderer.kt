/*
 * Draws each Y-axis label of an MPAndroidChart chart over a filled rectangle in strokeColor,
 * replacing the base renderer's label drawing. The rectangle is sized from the measured text
 * bounds and sits right of fixedPosition on a left axis and left of it otherwise. The text itself
 * can be shifted by xOffset and yOffset without moving the rectangle.
 */
package com.bradefen.ui.commonViews.chart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class YAxisBackgroundRenderer(
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis,
    trans: Transformer,
    private val strokeColor: Int,
    private val isLeftAxis: Boolean,
    private val xOffset: Float = 0f,
    private val yOffset: Float = 0f
) :
    YAxisRenderer(viewPortHandler, yAxis, trans) {

    companion object {
        private const val DEFAULT_MARGIN = 8       // Set the desired margin
    }

    override fun drawYLabels(c: Canvas, fixedPosition: Float, positions: FloatArray, offset: Float) {
        // Entries start at index 1 when the bottom label is hidden and stop before the last one
        // when the top label is hidden; with five entries and both hidden, only indices 1 to 3 are
        // drawn.
        val from = if (!mYAxis.isDrawBottomYLabelEntryEnabled) 1 else 0
        val to =
            if (mYAxis.isDrawTopYLabelEntryEnabled) mYAxis.mEntryCount else mYAxis.mEntryCount - 1

        val bounds = Rect()
        // Copying the label paint keeps its text size, so bounds measured with it match the drawn
        // text, while changing the fill colour leaves the label paint untouched.
        val backgroundPaint = Paint(mAxisLabelPaint).apply {
            style = Paint.Style.FILL
            color = strokeColor
        }


        // draw the labels
        for (i in from until to) {
            val text = mYAxis.getFormattedLabel(i)
            // Calculate the bounds of the text
            backgroundPaint.getTextBounds(text, 0, text.length, bounds)
            // positions holds x,y pairs, so entry i's y is at i * 2 + 1; the rectangle's bottom is
            // that y plus offset, the text baseline, and its top lies one text height above.
            if (text.isNotEmpty()) {
                if (isLeftAxis) {
                    // Draw a filled rectangle behind the text
                    c.drawRect(
                        fixedPosition,
                        (positions[i * 2 + 1] + offset) - bounds.height(),
                        fixedPosition + bounds.width() + DEFAULT_MARGIN, // Add the margin width to the position
                        positions[i * 2 + 1] + offset,
                        backgroundPaint
                    )

                }else {
                    val xSpace = 5
                    c.drawRect(
                        fixedPosition-bounds.width() -xSpace,
                        (positions[i * 2 + 1] + offset) - bounds.height(),
                        fixedPosition,
                        positions[i * 2 + 1] + offset,
                        backgroundPaint
                    )
                }
                }

            // Draw the text on top of the rectangle at the modified position
            c.drawText(text, xOffset + fixedPosition, positions[i * 2 + 1] + offset + yOffset, mAxisLabelPaint)
        }
    }
}
