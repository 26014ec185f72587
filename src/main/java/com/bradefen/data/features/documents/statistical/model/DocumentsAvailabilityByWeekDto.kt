/*
 * One numbered week whose start and end stay unparsed strings.
 */
package com.bradefen.data.features.documents.statistical.model

import androidx.annotation.Keep

@Keep
data class DocumentsAvailabilityByWeekDto(
    val week: Int,
    val start: String,
    val end: String
)
