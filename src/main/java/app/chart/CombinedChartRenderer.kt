package app.chart

import android.graphics.Canvas
import com.github.mikephil.charting.charts.d_2
import L2.k_2
import T2.f_2
import T2.o_2

class CombinedChartRenderer(
    private val combinedChart: d_2
) : f_2(
    combinedChart, combinedChart.animator, combinedChart.viewPortHandler
) {

    private val xAxisRenderer: o_2 = combinedChart.rendererXAxis

    /**
     * The base pass runs first, then the x-axis renderer draws on the same canvas.
     */
    override fun b(canvas: Canvas) {
        super.b(canvas)
        xAxisRenderer.k(canvas)
    }

    override fun h() {
        // If h does not yield a d_2, g is left unchanged.
        val chart = h.get() as? d_2 ?: return
        val data: k_2? = chart.data
        // g is replaced only when data and its w() are present. It then holds the rounded renderer
        // alone.
        if (data != null && data.w() != null) {
            g.clear()
            g.add(RoundedBarChartRenderer(combinedChart, b, a_6))
        }
    }
}
