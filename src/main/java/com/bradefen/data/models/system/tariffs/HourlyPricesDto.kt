/*
 * Pairs a date string with that day's list of hourly tariffs.
 */
package com.bradefen.data.models.system.tariffs

import androidx.annotation.Keep

@Keep
data class HourlyPricesDto(
    val date: String,
    val tariffs: List<TariffDto>
)
