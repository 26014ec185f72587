/*
 * Holds one measurement: its starting Instant, a numeric value and its unit string.
 */
package com.bradefen.data.api.monitor.models

import androidx.annotation.Keep
import java.time.Instant

@Keep
data class PrivorioIntervalDto(
    val startDate: Instant,
    val value: Double,
    val unit: String
)
