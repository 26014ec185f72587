/*
 * Pairs an id with an optional state string and the Instant it holds since; only id is
 * non-nullable.
 */
package com.bradefen.data.models.system

import com.squareup.moshi.Json
import androidx.annotation.Keep
import java.time.Instant

@Keep
data class OnlineSystemStateDto(
    val id: String,
    @Json(name = "since") val since: Instant?,
    @Json(name = "state") val state: String?
)
