/*
 * One period of available system data, bounded by start and end times in milliseconds.
 */
package com.bradefen.data.api.system.models

import androidx.annotation.Keep

@Keep
data class SystemDataAvailabilityTimeSpanDto(
    val periodStartDateInMilliseconds: Long,
    val periodEndDateInMilliseconds: Long
)
