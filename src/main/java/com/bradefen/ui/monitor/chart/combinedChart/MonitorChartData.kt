/*
 * Holds the data sets, per-index timestamps and period bounds that the monitor chart views draw
 * from.
 */
package com.bradefen.ui.monitor.chart.combinedChart

import java.time.Instant

data class MonitorChartData(
    val scrollableDataSets: MonitorScrollableChartDataSets?,
    val swipeableDataSets: MonitorSwipeableChartDataSets?,
    val timestamps: List<Instant?>,
    val startTimestamp: Instant?,
    val endTimestamp: Instant?,
)
