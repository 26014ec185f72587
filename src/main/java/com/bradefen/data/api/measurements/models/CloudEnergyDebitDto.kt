/*
 * Holds three kWh figures read from JSON, where the Kotlin names differ from the keys; for
 * example, fromCloudInKwh reads energy_feed_kwh.
 */
package com.bradefen.data.api.measurements.models

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class CloudEnergyDebitDto(
    @Json(name = "energy_feed_kwh") val fromCloudInKwh: Double,
    @Json(name = "energy_debit_kwh") val energyDebitInKwh: Double,
    @Json(name = "energy_supply_kwh") val inCloudInKwh: Double,
)
