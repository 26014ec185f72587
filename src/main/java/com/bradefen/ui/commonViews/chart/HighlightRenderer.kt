/*
 * Draws a custom marker at a highlight's pixel position, after the highlight lines.
 */
package com.bradefen.ui.commonViews.chart

import android.graphics.Canvas
import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet

interface HighlightRenderer {
    fun draw(canvas: Canvas, x: Float, y: Float, dataSet: ILineScatterCandleRadarDataSet<*>)
}
