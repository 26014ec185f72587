/*
 * Reports when and why a system went online or offline; the JSON uses snake_case keys, and
 * timestamps stay unparsed strings.
 */
package com.bradefen.data.api.system.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class OnlineSystemStateDto(
    val id: String,
    @Json(name = "online_since") val onlineSince: String?,
    @Json(name = "offline_since") val offlineSince: String?,
    @Json(name = "startup_reason") val startupReason: String?,
    @Json(name = "disconnect_reason") val disconnectReason: String?,
)
