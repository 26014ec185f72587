package com.bradefen.data.api.dorveRel.models

import androidx.annotation.Keep

/**
 * Same as DorveRelConfigDto, minus the feed-in limit and the modification date.
 */
@Keep
data class DorveRelUpdateConfigDto(
    val dorveRelMode: String,
    val capacityLimitInPercent: Int,
    val dorveRelLocalEndTime: String,
)
