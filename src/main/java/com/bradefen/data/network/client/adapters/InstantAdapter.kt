/*
 * Moshi adapter that converts ISO-8601 JSON strings to and from Instant.
 */
package com.bradefen.data.network.client.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class InstantAdapter {
    @FromJson
    fun instantFromJson(timestamp: String): Instant {
        return Instant.parse(timestamp)
    }

    @ToJson
    fun instantToJson(instant: Instant): String {
        // Writes UTC with a literal Z and no fraction, so any sub-second precision is lost on
        // output.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC).format(instant)
    }
}
