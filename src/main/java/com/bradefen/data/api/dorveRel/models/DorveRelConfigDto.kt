/*
 * Carries the dorveRel mode, the feed-in and capacity limits in percent, a local end time, and a
 * modification date in seconds as a Float.
 */
package com.bradefen.data.api.dorveRel.models

import androidx.annotation.Keep

@Keep
data class DorveRelConfigDto(
    val feedInLimitationInPercent: Int,
    val dorveRelMode: String,
    val capacityLimitInPercent: Int,
    val dorveRelLocalEndTime: String,
    val modificationDateInSeconds: Float,
)
