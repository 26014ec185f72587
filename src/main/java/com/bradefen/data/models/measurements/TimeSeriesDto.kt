/*
 * Pairs one Instant with one MeasurementDto in an immutable data class.
 */
package com.bradefen.data.models.measurements

import androidx.annotation.Keep
import java.time.Instant

@Keep
data class TimeSeriesDto(val date: Instant, val measurements: MeasurementDto)
