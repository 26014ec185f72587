/*
 * Configuration payload whose fields all default to null, so a caller can build it with any subset
 * of settings filled in.
 */
package com.bradefen.data.api.privorio.v123.models

import androidx.annotation.Keep

@Keep
data class PrivorioNewConfigDto(
    val mode: String? = null,
    val minChargingCurrentInA: Int? = null,
    val maxChargingCurrentInA: Int? = null,
    val allowIntercharge: Boolean? = null,
    val compatibilityMode: Boolean? = null,
    val comfortChargeSettings: ComfortChargeSettingsDto? = null
)
