/*
 * Holds charging settings, where only activeWeekDays has no default and must always be passed.
 */
package com.bradefen.data.api.privorio.v123.models

import androidx.annotation.Keep

@Keep
data class ComfortChargeSettingsDto(
    val allowIntercharge: Boolean? = false,
    val compatibilityMode: Boolean? = false,
    val minPossibleChargingCurrentInA: Double? = 6.0,
    val activeWeekDays: List<String>
)
