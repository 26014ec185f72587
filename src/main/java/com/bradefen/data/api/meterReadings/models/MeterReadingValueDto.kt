/*
 * Holds one integer readingValue with its obisType and registerType strings; readAt may be null.
 */
package com.bradefen.data.api.meterReadings.models

import androidx.annotation.Keep

@Keep
data class MeterReadingValueDto(
    val readingValue: Int,
    val readAt: String?,
    val obisType: String,
    val registerType: String,
)
