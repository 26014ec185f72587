/*
 * Pairs a counterNumber listed among successes with its contractId and meterId.
 */
package com.bradefen.data.api.meterReadings.models

import androidx.annotation.Keep

@Keep
data class MeterReadingSuccessDto(
    val counterNumber: String,
    val contractId: Int,
    val meterId: String,
)
