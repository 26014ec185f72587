package com.bradefen.ui.privorio.chart

import L2.b_2
import java.time.Instant

/**
 * Entry i of the bar data set belongs to timestamps[i]. startTimestamp and endTimestamp are null
 * when no range was given.
 */
data class PrivorioChartData(
    val privorioBarDataSet: b_2,
    val timestamps: List<Instant>,
    val startTimestamp: Instant?,
    val endTimestamp: Instant?
)
