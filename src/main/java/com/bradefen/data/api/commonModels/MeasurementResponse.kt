/*
 * Holds a numeric value with its unit, read from the JSON keys "wert" and "einheit".
 */
package com.bradefen.data.api.commonModels

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class MeasurementResponse(
    @Json(name = "wert") val value: Double,
    @Json(name = "einheit") val unit: String,
)
