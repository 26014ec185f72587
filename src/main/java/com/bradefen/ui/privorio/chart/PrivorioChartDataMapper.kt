/*
 * Turns privorio measurements into chart data with one bar per measurement at x equal to its list
 * index. The timestamps are kept in the same order, so the view can label bar i with timestamp i.
 * The two public functions differ only in whether the range bounds are set or left null.
 */
package com.bradefen.ui.privorio.chart

import app.measurement.Measurement
import energy.unit.EnergyUnit
import app.valneto.PrivorioMeasurement
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import java.time.Instant

object PrivorioChartDataMapper {
    
    /**
     * Maps privorio measurements to chart data
     */
    fun mapToChartData(
        measurements: List<PrivorioMeasurement>
    ): PrivorioChartData {
        return PrivorioChartData(
            privorioBarDataSet = toBarDataSet(measurements),
            timestamps = toTimestamps(measurements),
            startTimestamp = null,
            endTimestamp = null
        )
    }
    
    /**
     * Maps privorio measurements to chart data with time range information
     */
    fun mapToChartDataInRange(
        measurements: List<PrivorioMeasurement>,
        startTimestamp: Instant,
        endTimestamp: Instant
    ): PrivorioChartData {
        return PrivorioChartData(
            privorioBarDataSet = toBarDataSet(measurements),
            timestamps = toTimestamps(measurements),
            startTimestamp = startTimestamp,
            endTimestamp = endTimestamp
        )
    }


    private fun toBarDataSet(measurements: List<PrivorioMeasurement>): BarDataSet {
        // Bar x equals list index, so three measurements give bars at 0, 1 and 2; each entry holds
        // a one-element stacked value array.
        val entries = measurements.mapIndexed { index, measurement ->
            BarEntry(
                index.toFloat(),
                listOf(toWattHours(measurement)).toFloatArray()
            )
        }
        return BarDataSet(entries, "")
    }

    private fun toWattHours(measurement: PrivorioMeasurement): Float {
        // Missing energy counts as zero; 1.5 kWh becomes 1500 Wh.
        return Measurement(measurement.privorio.energyInKwh ?: 0.0, EnergyUnit.KILO_WATT_HOUR)
            .valueIn(EnergyUnit.WATT_HOUR)
            .toFloat()
    }

    private fun toTimestamps(measurements: List<PrivorioMeasurement>): List<Instant> {
        return measurements.map { measurement -> measurement.timestamp }
    }
}
