/*
 * Applies one text colour, typeface and text size to both axes of the monitor chart.
 */
package com.bradefen.ui.monitor.chart.combinedChart

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.bradefen.R

object ChartAxisStyler {

    fun styleXAxis(xAxis: XAxis, context: Context) {
        xAxis.textColor = ContextCompat.getColor(context, R.color.monitor_chart_axis_text)
        xAxis.typeface = ResourcesCompat.getFont(context, R.font.nunito_semibold)
        // getDimension returns pixels. Dividing by the display density gives a dp value, because
        // the chart library's setTextSize takes dp.
        xAxis.textSize = context.resources.getDimension(R.dimen.text_body_smaller) /
                context.resources.displayMetrics.density
    }

    fun styleYAxis(yAxis: YAxis, context: Context) {
        yAxis.textColor = ContextCompat.getColor(context, R.color.monitor_chart_axis_text)
        yAxis.typeface = ResourcesCompat.getFont(context, R.font.nunito_semibold)
        yAxis.textSize = context.resources.getDimension(R.dimen.text_body_smaller) /
                context.resources.displayMetrics.density
    }
}
