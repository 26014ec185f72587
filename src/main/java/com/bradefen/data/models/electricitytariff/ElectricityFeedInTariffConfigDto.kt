/*
 * Pairs a system ID with its feed-in tariff value.
 */
package com.bradefen.data.models.electricitytariff

import androidx.annotation.Keep

@Keep
data class ElectricityFeedInTariffConfigDto (
    val systemId: String,
    val feedInTariff: Double
)
