/*
 * Groups monthly availability entries under one year number, nested inside
 * DocumentsAvailabilityDto.
 */
package com.bradefen.data.features.documents.statistical.model

import androidx.annotation.Keep

@Keep
data class DocumentsAvailabilityByYearDto(
    val year: Int,
    val months: List<DocumentsAvailabilityByMonthDto>
)
