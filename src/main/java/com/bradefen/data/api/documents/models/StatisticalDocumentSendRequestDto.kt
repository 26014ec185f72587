/*
 * Request body naming a calendar week and year, both as strings.
 */
package com.bradefen.data.api.documents.models

import androidx.annotation.Keep

@Keep
internal data class StatisticalDocumentSendRequestDto(
    val calendarWeekNumber: String,
    val year: String
)
