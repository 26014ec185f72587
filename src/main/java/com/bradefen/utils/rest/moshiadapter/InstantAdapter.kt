/*
 * Moshi adapter that reads ISO-8601 instant strings into Instant values and defines no writing
 * direction.
 */
package com.bradefen.utils.rest.moshiadapter

import com.squareup.moshi.FromJson
import java.time.Instant

class InstantAdapter {
    @FromJson
    fun localDateFromJson(timestamp: String): Instant {
        val instant: Instant = Instant.parse(timestamp)
        return instant
    }
}
