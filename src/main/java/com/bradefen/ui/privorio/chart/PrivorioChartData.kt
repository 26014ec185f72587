/*
 * Holds one bar data set, timestamps matched to the bars by index, and optional range bounds.
 */
package com.bradefen.ui.privorio.chart

import com.github.mikephil.charting.data.BarDataSet
import java.time.Instant

data class PrivorioChartData(
    val privorioBarDataSet: BarDataSet,
    val timestamps: List<Instant>,
    val startTimestamp: Instant?,
    val endTimestamp: Instant?
)
