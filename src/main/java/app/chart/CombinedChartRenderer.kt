package app.chart

import android.graphics.Canvas
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.renderer.XAxisRenderer

class CombinedChartRenderer(
    private val combinedChart: CombinedChart
) : com.github.mikephil.charting.renderer.CombinedChartRenderer(
    combinedChart, combinedChart.animator, combinedChart.viewPortHandler
) {

    private val xAxisRenderer: XAxisRenderer = combinedChart.rendererXAxis

    /**
     * The base pass runs first, then the x-axis renderer draws on the same canvas.
     */
    override fun drawData(canvas: Canvas) {
        super.drawData(canvas)
        xAxisRenderer.renderAxisLabels(canvas)
    }

    override fun createRenderers() {
        // If mChart does not yield a CombinedChart, mRenderers is left unchanged.
        val chart = mChart.get() as? CombinedChart ?: return
        val data: CombinedData? = chart.data
        // mRenderers is replaced only when data and its bar data are present. It then holds the
        // rounded renderer alone.
        if (data != null && data.barData != null) {
            mRenderers.clear()
            mRenderers.add(RoundedBarChartRenderer(combinedChart, mAnimator, mViewPortHandler))
        }
    }
}
