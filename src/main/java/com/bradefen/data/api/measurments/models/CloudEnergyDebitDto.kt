/*
 * Holds three kilowatt-hour figures; the Moshi @Json annotations map each snake_case JSON key onto
 * the property declared below it.
 */
package com.bradefen.data.api.measurments.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
internal data class CloudEnergyDebitDto(
    @Json(name = "energy_feed_kwh")
    val fromCloudInKwh: Double,

    @Json(name = "energy_debit_kwh")
    val energyDebitInKwh: Double,

    @Json(name = "energy_supply_kwh")
    val inCloudInKwh: Double,
)
