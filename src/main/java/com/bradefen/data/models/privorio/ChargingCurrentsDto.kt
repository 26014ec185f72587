/*
 * Serializable charging-current values; only the configured current may be absent, as null.
 */
package com.bradefen.data.models.privorio

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ChargingCurrentsDto(
    val minPossibleCharging: Double,
    val configuredChargingCurrent: Double?,
    val currentApparentChargingPowerInKw: Double
) : Serializable
