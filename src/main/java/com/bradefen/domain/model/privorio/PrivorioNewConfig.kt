/*
 * Carries a set of charging-point settings for a Privorio, most of them optional.
 */
package com.bradefen.domain.model.privorio

import androidx.annotation.Keep
import charging.ChargingMode

/**
 * Every field except prohibitUsage is nullable and defaults to null, so an instance built without
 * arguments leaves them all unset.
 */
@Keep
data class PrivorioNewConfig(
    val prohibitUsage: Boolean = false,

    // Charging mode of the charging point
    val mode: ChargingMode? = null,

    val configuredChargingCurrent: Int? = null,

    val maxChargingCurrentInA: Int? = null,

    val allowIntercharge: Boolean? = null,

    val compatibilityMode: Boolean? = null,

    val comfortChargeSettings: Privorio.ComfortChargingSettings? = null
)
