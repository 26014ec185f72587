/*
 * Holds the swipeable layout. Each bar set is paired with the series that fill its stack slots in
 * order, and null means no series of that group is selected.
 */
package com.bradefen.ui.monitor.chart.combinedChart

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.LineDataSet
import app.monitor.chart.ChartSeries

data class MonitorSwipeableChartDataSets(
    val leftBarDataSet: Pair<BarDataSet, List<ChartSeries>>?,
    val rightBarDataSet: Pair<BarDataSet, List<ChartSeries>>?,
    val batteryLevelBarDataSet: Pair<BarDataSet, List<ChartSeries>>?,
    val selfSufficiencyLineDataSet: LineDataSet?
)
