/*
 * Subset of the configuration fields that leaves out the feed-in limit and the modification date.
 */
package com.bradefen.data.models.abilities.dorverel

import androidx.annotation.Keep

@Keep
data class DorveRelUpdateConfigDto(
    val dorveRelMode: String,
    val capacityLimitInPercent: Int,
    val dorveRelLocalEndTime: String
)
