/*
 * Describes one error for a contractId and obisType, carrying a message and an errorCode string.
 */
package com.bradefen.data.api.meterReadings.models

import androidx.annotation.Keep

@Keep
data class MeterReadingCounterErrorDto(
    val contractId: Int,
    val obisType: String,
    val message: String,
    val errorCode: String,
)
