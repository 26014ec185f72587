/*
 * Holds one Privorio charger configuration and status snapshot as an immutable value. Every
 * property has a default, so the class can be built with no arguments, with chargingMode set to
 * "LOCKED" and privorioState to "UNKNOWN".
 */
package com.bradefen.data.api.privorio.v123.models

import androidx.annotation.Keep

@Keep
data class PrivorioConfigDto(
    val id: Int = 0,
    val configurable: Boolean = true,
    val maxPossibleChargingCurrentInA: Double = 0.0,
    val minPossibleChargingCurrentInA: Double = 0.0,
    val chargingMode: String = "LOCKED",
    val electricVehicleConnected: Boolean = false,
    val currentApparentChargingPowerInVa: Double = 0.0,
    val hasError: Boolean = false,
    val statusText: String = "",
    val configuredMaxChargingCurrentInA: Double = 0.0,
    val configuredMinChargingCurrentInA: Double = 0.0,
    val temperatureInCelsius: Double = 0.0,
    val numberOfElectricPowerPhasesUsed: Int = 0,
    val allowIntercharge: Boolean? = false,
    val compatibilityMode: Boolean? = false,
    val privorioChargingPowerStats: PrivorioChargingPowerStatsDto? = null,
    val comfortChargeSettings: ComfortChargeSettingsDto? = null,
    val privorioState: String = "UNKNOWN"
)
