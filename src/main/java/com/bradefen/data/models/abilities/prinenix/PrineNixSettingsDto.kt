/*
 * All three fields are nullable, so any absent value surfaces as null.
 */
package com.bradefen.data.models.abilities.prinenix

import androidx.annotation.Keep

@Keep
data class PrineNixSettingsDto(
    val id: String?,
    val reserveBattery: Int?,
    val active: Boolean?
)
