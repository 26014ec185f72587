/*
 * Groups day prices for yesterday, today and tomorrow, and any of them may be null.
 */
package com.bradefen.data.models.system.tariffs

import androidx.annotation.Keep

@Keep
data class TariffForecastDto(
    val yesterday: DayPricesDto?,
    val today: DayPricesDto?,
    val tomorrow: DayPricesDto?
)
