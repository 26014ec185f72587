/*
 * Carries three kilowatt-hour amounts read from JSON by Moshi, each bound to a differently named
 * key.
 */
package com.bradefen.data.models.cloud

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class CloudEnergyDebitDto(
    @Json(name = "energy_feed_kwh")
    val fromCloudInKwh: Double,
    @Json(name = "energy_debit_kwh")
    val energyDebitInKwh: Double,
    @Json(name = "energy_supply_kwh")
    val inCloudInKwh: Double
)
