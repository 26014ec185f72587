/*
 * Selects a statistical document by calendar week and year, both strings.
 */
package com.bradefen.data.models.documents

import androidx.annotation.Keep

@Keep
data class StatisticalDocumentSendRequestDto constructor(val calendarWeekNumber: String, val year: String)
