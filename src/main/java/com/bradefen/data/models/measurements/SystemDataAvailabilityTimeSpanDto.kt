/*
 * Carries a period's start and end as two millisecond Long values.
 */
package com.bradefen.data.models.measurements

import androidx.annotation.Keep

@Keep
data class SystemDataAvailabilityTimeSpanDto(
    val periodStartDateInMilliseconds: Long,
    val periodEndDateInMilliseconds: Long
)
