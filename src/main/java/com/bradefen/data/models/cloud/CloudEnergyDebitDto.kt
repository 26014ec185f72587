package com.bradefen.data.models.cloud

import json.JsonName

import androidx.annotation.Keep

/**
 * JSON keys differ from property names: energy_feed_kwh fills fromCloudInKwh, energy_supply_kwh
 * fills inCloudInKwh.
 */
@Keep
data class CloudEnergyDebitDto(
    @JsonName(name = "energy_feed_kwh")
    val fromCloudInKwh: Double,
    @JsonName(name = "energy_debit_kwh")
    val energyDebitInKwh: Double,
    @JsonName(name = "energy_supply_kwh")
    val inCloudInKwh: Double
)
