/*
 * Pairs a list of temporal values with a single, non-null total value.
 */
package com.bradefen.data.api.privorio.v123.models

import androidx.annotation.Keep

@Keep
data class PrivorioMeasurementTimeSeries(
    val temporalValues: List<PrivorioTemporalValue>,
    val totalValues: PrivorioTotalValue
)
