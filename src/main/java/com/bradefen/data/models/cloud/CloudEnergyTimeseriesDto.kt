/*
 * Groups measurement strings with time series entries for cloud energy data.
 */
package com.bradefen.data.models.cloud

import androidx.annotation.Keep

import com.bradefen.data.models.measurements.TimeSeriesDto

@Keep
data class CloudEnergyTimeseriesDto(
    val measurements: List<String>,
    val timeseries: List<TimeSeriesDto>
)
