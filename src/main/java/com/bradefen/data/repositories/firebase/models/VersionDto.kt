/*
 * Both fields default to null when their JSON key is missing; toVersion copies them unchanged into
 * Version.
 */
package com.bradefen.data.repositories.firebase.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class VersionDto (
    @Json(name = "os_version")
    val osVersion: String? = null,
    @Json(name = "app_version")
    val appVersion: String? = null
)
