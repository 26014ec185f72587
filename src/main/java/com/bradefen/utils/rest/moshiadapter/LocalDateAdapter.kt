/*
 * Moshi adapter that converts LocalDate to and from yyyy-MM-dd strings in both directions.
 */
package com.bradefen.utils.rest.moshiadapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateAdapter {
    @FromJson
    fun localDateFromJson(timestamp: String): LocalDate {
        // Malformed text throws DateTimeParseException out of the Moshi read.
        val date: LocalDate = LocalDate.parse(timestamp)
        return date
    }

    @ToJson
    fun localDateToJson(localDate: LocalDate): String {
        // Writes the same shape LocalDate.parse reads, so dates round-trip unchanged.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return localDate.format(formatter)
    }
}
