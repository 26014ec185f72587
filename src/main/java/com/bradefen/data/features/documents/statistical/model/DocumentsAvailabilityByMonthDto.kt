/*
 * Groups availability weeks under one month number of a year.
 */
package com.bradefen.data.features.documents.statistical.model

import androidx.annotation.Keep

@Keep
data class DocumentsAvailabilityByMonthDto(
    val month: Int,
    val weeks: List<DocumentsAvailabilityByWeekDto>
)
