/*
 * Pairs measurement names with timeseries entries, reusing the nested type from MeasurementsDto.
 */
package com.bradefen.data.api.measurments.models

import androidx.annotation.Keep

@Keep
internal data class CloudEnergyTimeseriesDto(
    val measurements: List<String>,
    val timeseries: List<MeasurementsDto.TimeseriesDto>
)
