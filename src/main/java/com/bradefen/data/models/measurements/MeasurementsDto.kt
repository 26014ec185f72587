/*
 * Reads a measurements response and turns it into a PrivorioMeasurementSummary. Each time series
 * entry becomes one PrivorioMeasurement, the result is sorted by timestamp, and a missing total
 * becomes zero.
 */
package com.bradefen.data.models.measurements

import androidx.annotation.Keep
import app.valneto.PrivorioMeasurement
import app.valneto.PrivorioMeasurementSummary
import energy.measurement.MeasurementValue

@Keep
data class MeasurementsDto(
    private val timeSeries: List<TimeSeriesDto>? = null,
    private val timeseries: List<TimeSeriesDto>? = null,
    val measurements: List<String> = emptyList(),
    val total: Float? = null
) {
    // The backend may send either spelling of the time series key
    fun getTimeSeries(): List<TimeSeriesDto> = timeSeries ?: timeseries ?: emptyList()

    /**
     * Only values[0] of each entry is used, and an entry with an empty values list throws
     * IndexOutOfBoundsException. For example, entries dated 2 and 1 come out in the order 1, 2.
     */
    fun toPrivorioMeasurements(): PrivorioMeasurementSummary = PrivorioMeasurementSummary(
        getTimeSeries().map { PrivorioMeasurement(it.date, MeasurementValue(it.measurements.values[0], it.measurements.durationInSeconds)) }.sortedWith(
            DateComparator()),
        total ?: 0f
    )
}
