/*
 * Pairs a system ID and provider name with a fixed tariff value.
 */
package com.bradefen.data.models.electricitytariff

import androidx.annotation.Keep

@Keep
data class ElectricityFixedPriceConfigDto(
    val systemId: String,
    val provider: String,
    val fixedTariff: Double
)
