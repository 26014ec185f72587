/*
 * Immutable configuration snapshot with two percentage limits, a mode string, an end-time string
 * and an Instant modification date.
 */
package com.bradefen.data.models.abilities.dorverel

import androidx.annotation.Keep
import java.time.Instant

@Keep
data class DorveRelConfigDto(
    val feedInLimitationInPercent: Int,
    val dorveRelMode: String,
    val capacityLimitInPercent: Int,
    val dorveRelLocalEndTime: String,
    val modificationDate: Instant
)
