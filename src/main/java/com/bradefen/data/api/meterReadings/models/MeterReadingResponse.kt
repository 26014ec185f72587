/*
 * Splits a response into a list of successes and a list of per-counter error groups.
 */
package com.bradefen.data.api.meterReadings.models

import androidx.annotation.Keep

@Keep
data class MeterReadingResponse(
    val successes: List<MeterReadingSuccessDto>,
    val errors: List<MeterReadingErrorDto>,
)
