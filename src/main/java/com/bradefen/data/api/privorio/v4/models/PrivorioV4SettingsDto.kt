/*
 * Full settings of one Privorio with both of its ids; of the four settings, only
 * minChargingCurrent may be null.
 */
package com.bradefen.data.api.privorio.v4.models

import androidx.annotation.Keep

@Keep
data class PrivorioV4SettingsDto(
    val privorioId: String,
    val controllerId: String,
    val prohibitUsage: Boolean,
    val optimizerOption: String,
    val allowIntercharge: Boolean,
    val minChargingCurrent: Double?,
)
