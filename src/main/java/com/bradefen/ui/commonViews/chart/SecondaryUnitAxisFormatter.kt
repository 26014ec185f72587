package com.bradefen.ui.commonViews.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import app.measurement.Measurement
import energy.unit.PowerUnit
import app.energy.EnergyLabelFormatter

class SecondaryUnitAxisFormatter(
    private val measurementFormatter: EnergyLabelFormatter,
    private val dataUnit: PowerUnit
) : ValueFormatter() {
    private var labelIndex = 0

    override fun getFormattedValue(value: Float): String {
        val measurement = Measurement(value.toDouble(), dataUnit)
        val label = measurementFormatter.powerUnitLabel(measurement)
        // Labels repeat in cycles of six: the first is hidden, the last also shows the unit
        return when (labelIndex++ % 6) {
            0 -> ""
            5 -> "$label ${measurementFormatter.powerUnitPair(measurement).second}"
            else -> label
        }
    }

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        if (axis == null) return getFormattedValue(value)
        val measurement = Measurement(value.toDouble(), dataUnit)
        val label = measurementFormatter.powerUnitLabel(measurement)
        // On an axis the lowest entry is hidden and the highest also shows the unit
        return when (axis.mEntries.indexOfFirst { it == value }) {
            0 -> ""
            axis.mEntryCount - 1 -> "$label ${measurementFormatter.powerUnitPair(measurement).second}"
            else -> label
        }
    }
}
