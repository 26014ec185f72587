/*
 * Moshi adapter that converts plain ISO date strings, such as yyyy-MM-dd text, to and from
 * LocalDate.
 */
package com.bradefen.data.network.client.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateAdapter {
    @FromJson
    fun localDateFromJson(timestamp: String): LocalDate {
        // Throws on text that carries a time or offset part.
        return LocalDate.parse(timestamp)
    }

    @ToJson
    fun localDateToJson(localDate: LocalDate): String {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return localDate.format(formatter)
    }
}
