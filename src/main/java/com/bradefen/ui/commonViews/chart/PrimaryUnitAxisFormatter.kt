package com.bradefen.ui.commonViews.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import app.measurement.Measurement
import energy.unit.EnergyUnit
import app.energy.EnergyLabelFormatter

/**
 * Formats energy axis labels. Which label gets which treatment is decided by the label's position
 * among the drawn axis entries, not by the value.
 */
class PrimaryUnitAxisFormatter(
    private val measurementFormatter: EnergyLabelFormatter,
    private val dataUnit: EnergyUnit
) : ValueFormatter() {
    /**
     * Set from the entry position before each axis label is formatted: 0 for the first drawn
     * entry, 5 for the last drawn entry, otherwise a middle step.
     */
    private var labelIndex = 0

    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        val index = axis.mEntries.indexOfFirst { it == value }
        val first = if (axis is YAxis && !axis.isDrawBottomYLabelEntryEnabled) 1 else 0
        val last = if (axis is YAxis && !axis.isDrawTopYLabelEntryEnabled) axis.mEntryCount - 2 else axis.mEntryCount - 1
        labelIndex = when (index) {
            first -> 0
            last -> 5
            else -> 1
        }
        return getFormattedValue(value)
    }

    override fun getFormattedValue(value: Float): String {
        val measurement = Measurement(value.toDouble(), dataUnit)
        val label = measurementFormatter.energyUnitLabel(measurement)
        // Labels repeat in cycles of six: the first is hidden, the last also shows the unit
        return when (labelIndex++ % 6) {
            0 -> ""
            5 -> "$label ${measurementFormatter.energyUnitPair(measurement).second}"
            else -> label
        }
    }
}
