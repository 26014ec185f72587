/*
 * Carries only a non-null reserveBattery, unlike the nullable field in PrineNixSettingsDto.
 */
package com.bradefen.data.models.abilities.prinenix

import androidx.annotation.Keep

@Keep
data class PrineNixSettingsRequest(
    val reserveBattery: Int
)
