/*
 * Groups every MeterReadingCounterErrorDto reported under one counterNumber into a single list.
 */
package com.bradefen.data.api.meterReadings.models

import androidx.annotation.Keep

@Keep
data class MeterReadingErrorDto(
    val counterNumber: String,
    val errors: List<MeterReadingCounterErrorDto>,
)
