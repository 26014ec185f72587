package com.bradefen.ui.cloud.items.chart

import app.measurement.Measurement
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import energy.unit.EnergyUnit
import app.energy.EnergyLabelFormatter
import kotlin.math.abs

class CloudAxisValueFormatter(
    private val measurementFormatter: EnergyLabelFormatter,
    private val dataUnit: EnergyUnit
) : ValueFormatter() {
    /**
     * Position of the label on the axis (or count of labels produced so far when no axis is given),
     * and labelIndex % 7 picks the slot. For example, the 8th label
     * (index 7) shows the unit again.
     */
    private var labelIndex = 0

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        if (axis != null) {
            val index = axis.mEntries.indexOfFirst { it == value }
            if (index >= 0) labelIndex = index
        }
        return getFormattedValue(value)
    }

    override fun getFormattedValue(value: Float): String {
            // The absolute value is used, so -2.5 and 2.5 get the same label.
            val measurement = Measurement(Math.abs(value.toDouble()), dataUnit)
            val valueWithUnit = measurementFormatter.energyUnitLabel(measurement)

        // Labels come in groups of seven: the first shows the unit, the last stays empty
        val result = when (labelIndex % 7) {
            0 -> {
                measurementFormatter.energyUnitPair(measurement).second
            }

            6 -> {
                ""
            }

            else -> {
                abs(valueWithUnit.toFloat()).toString()
            }
        }
        labelIndex++
        return result
    }
}
