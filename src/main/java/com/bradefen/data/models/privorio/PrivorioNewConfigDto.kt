/*
 * Describes a configuration change in which every field is optional, so callers pass only what
 * they set; only prohibitUsage defaults to false rather than null, so leaving it out still yields
 * false.
 */
package com.bradefen.data.models.privorio

import androidx.annotation.Keep

@Keep
data class PrivorioNewConfigDto(
    val prohibitUsage: Boolean = false,
    val mode: String? = null,
    val configuredChargingCurrent: Int? = null,
    val minChargingCurrentInA: Int? = null,
    val maxChargingCurrentInA: Int? = null,
    val allowIntercharge: Boolean? = null,
    val compatibilityMode: Boolean? = null,
    val comfortChargeSettings: ComfortChargingSettingsDto? = null
)
