/*
 * Holds the gross and net price for a single hour number.
 */
package com.bradefen.data.models.system.tariffs

import androidx.annotation.Keep

@Keep
data class TariffDto(
    val hour: Int,
    val grossPrice: Double,
    val netPrice: Double
)
