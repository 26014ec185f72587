/*
 * Holds the same value-and-unit pair as MeasurementResponse, but without any JSON name mapping.
 */
package com.bradefen.data.api.commonModels

import androidx.annotation.Keep

@Keep
data class MonitorMeasurementResponse(
    val value: Double,
    val unit: String,
)
