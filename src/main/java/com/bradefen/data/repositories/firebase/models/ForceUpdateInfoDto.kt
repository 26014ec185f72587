package com.bradefen.data.repositories.firebase.models

import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * All fields have defaults (null, or empty whitelists). Json maps the snake_case wire keys.
 */
@Keep
data class ForceUpdateInfoDto(
    val enabled: Boolean? = null,
    @Json(name = "ios_version") val iosVersion: VersionDto? = null,
    @Json(name = "android_app_version") val androidVersion: VersionDto? = null,
    val title: MultilanguageTextDto? = null,
    val message: MultilanguageTextDto? = null,
    @Json(name = "ios_whitelist") val iosWhitelist: List<VersionDto> = emptyList(),
    @Json(name = "android_whitelist") val androidWhitelist: List<VersionDto> = emptyList(),
)
