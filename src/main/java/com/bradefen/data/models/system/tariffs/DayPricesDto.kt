/*
 * Holds one day's hourly prices together with its average net and gross prices.
 */
package com.bradefen.data.models.system.tariffs

import androidx.annotation.Keep

@Keep
data class DayPricesDto(
    val hourlyPrices: HourlyPricesDto,
    val averageNetPrice: Double,
    val averageGrossPrice: Double
)
