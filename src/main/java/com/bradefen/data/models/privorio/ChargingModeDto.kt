/*
 * Serializable charging mode: a required type string and three settings objects, each allowed to
 * be null.
 */
package com.bradefen.data.models.privorio

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ChargingModeDto(
    val type: String,
    val fastChargingSettings: FastChargingSettingsDto?,
    val comfortChargeSettings: ComfortChargingSettingsDto?,
    val solarOptimizeSettings: SolarOptimizedChargingSettingsDto?
) : Serializable
