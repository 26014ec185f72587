/*
 * Wraps a list of meter readings together with retroactiveDaysToSave, held as a plain integer.
 */
package com.bradefen.data.api.meterReadings.models

import androidx.annotation.Keep

@Keep
data class MeterReadingsDto(
    val meterReadings: List<MeterReadingDto>,
    val retroactiveDaysToSave: Int,
)
