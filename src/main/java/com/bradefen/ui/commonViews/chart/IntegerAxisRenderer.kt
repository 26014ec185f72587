/*
 * X-axis renderer that puts one entry on every whole number in the visible range, unless it was
 * built for grouped bars, which keeps the library's default computation.
 */
package com.bradefen.ui.commonViews.chart

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.ceil
import kotlin.math.floor

class IntegerAxisRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer,
    private val isGroupedBarsChart: Boolean = false
) : XAxisRenderer(
    viewPortHandler, xAxis, trans
) {

    private fun IntArray.toFloatArray(): FloatArray = FloatArray(size) { this[it].toFloat() }

    override fun computeAxisValues(min: Float, max: Float) {
        if (!isGroupedBarsChart) {
            // Example: min 0.3 and max 4.8 give entries 1, 2, 3 and 4. A narrow span such as 2.2
            // to 2.8 gives the empty range 3..2, so no labels appear. Wide ranges are not thinned,
            // so each integer gets a label.
            val minFinal = ceil(min.toDouble()).toInt()
            val maxFinal = floor(max.toDouble()).toInt()

            val labels = (minFinal..maxFinal).toList().toIntArray()

            mXAxis.apply {
                mEntries = labels.toFloatArray()
                mCenteredEntries = labels.toFloatArray()
                mEntryCount = labels.size
            }
            computeSize()
        } else {
            super.computeAxisValues(min, max)
        }
    }
}
