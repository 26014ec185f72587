package com.bradefen.data.api.measurements.models

import androidx.annotation.Keep

import na.SerializedName

/**
 * Names cross over: energy_feed_kwh fills fromCloudInKwh, and energy_supply_kwh fills
 * inCloudInKwh.
 */
@Keep
data class CloudEnergyDebitDto(
    @SerializedName(name = "energy_feed_kwh") val fromCloudInKwh: Double,
    @SerializedName(name = "energy_debit_kwh") val energyDebitInKwh: Double,
    @SerializedName(name = "energy_supply_kwh") val inCloudInKwh: Double,
)
