/*
 * Holds four solar-charging settings, each nullable, including a minimum current in A and a ct/kWh
 * price limit, and is Serializable.
 */
package com.bradefen.data.models.privorio

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SolarOptimizedChargingSettingsDto(
    val compatibilityMode: Boolean?,
    val minChargingCurrentInA: Double?,
    val useDynamicTariffs: Boolean?,
    val priceLimitInCtPerKwh: Double?
) : Serializable
