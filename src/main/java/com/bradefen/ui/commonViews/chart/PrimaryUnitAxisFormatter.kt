package com.bradefen.ui.commonViews.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import app.measurement.Measurement
import energy.unit.EnergyUnit
import app.energy.EnergyLabelFormatter

/**
 * Formats energy axis labels. Which label gets which treatment is decided by call order, not by
 * the value.
 */
class PrimaryUnitAxisFormatter(
    private val measurementFormatter: EnergyLabelFormatter,
    private val dataUnit: EnergyUnit
) : ValueFormatter() {
    /**
     * The counter is never reset, so the six-step pattern lines up only while each pass formats
     * exactly six labels in order.
     */
    private var labelIndex = 0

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
