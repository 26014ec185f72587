/*
 * Root of the availability tree: a system id, then years, months and weeks.
 */
package com.bradefen.data.features.documents.statistical.model

import androidx.annotation.Keep

@Keep
data class DocumentsAvailabilityDto(
    val systemId: Int,
    val years: List<DocumentsAvailabilityByYearDto>
)
