/*
 * Holds the scrollable layout: a zero baseline spanning every x position, line sets per selected
 * series in insertion order, and optional battery-level bars.
 */
package com.bradefen.ui.monitor.chart.combinedChart

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.LineDataSet
import app.monitor.chart.ChartSeries
import java.util.LinkedHashMap

data class MonitorScrollableChartDataSets(
    val baseLineDataSet: LineDataSet,
    val lineDataSets: LinkedHashMap<ChartSeries, LineDataSet>,
    val batteryLevelBarDataSet: BarDataSet?
)
