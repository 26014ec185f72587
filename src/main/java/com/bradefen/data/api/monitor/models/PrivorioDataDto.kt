/*
 * Groups one aggregate interval, a list of intervals and the card totals for a monitor.
 */
package com.bradefen.data.api.monitor.models

import androidx.annotation.Keep

@Keep
data class PrivorioDataDto(
    val aggregation: PrivorioIntervalDto,
    val intervals: List<PrivorioIntervalDto>,
    val privorioCard: PrivorioMonitorCardDto
)
