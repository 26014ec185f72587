/*
 * Carries one measurement series: its duration in seconds and its values.
 */
package com.bradefen.data.models.measurements

import androidx.annotation.Keep

@Keep
data class MeasurementDto(val durationInSeconds: Long, val values: List<Double>) {
    companion object
}
