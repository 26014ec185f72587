/*
 * Timeseries response where each dated point holds a duration and numeric values, with measurement
 * names listed separately.
 */
package com.bradefen.data.api.measurments.models

import androidx.annotation.Keep

@Keep
internal data class MeasurementsDto(
    val timeseries: List<TimeseriesDto>,
    val totals: List<Double>?,
    val measurements: List<String>
) {

    @Keep
    data class TimeseriesDto(
        val date: Long,
        val measurements: MeasurementDto
    ) {

        @Keep
        data class MeasurementDto(
            val durationInSeconds: Long,
            val values: List<Double>
        )
    }
}
