package com.bradefen.data.repositories.firebase.models

import json.JsonName
import androidx.annotation.Keep

/**
 * All fields have defaults (null, or empty whitelists). JsonName maps the snake_case wire keys.
 */
@Keep
data class ForceUpdateInfoDto(
    val enabled: Boolean? = null,
    @JsonName("ios_version") val iosVersion: VersionDto? = null,
    @JsonName("android_app_version") val androidVersion: VersionDto? = null,
    val title: MultilanguageTextDto? = null,
    val message: MultilanguageTextDto? = null,
    @JsonName("ios_whitelist") val iosWhitelist: List<VersionDto> = emptyList(),
    @JsonName("android_whitelist") val androidWhitelist: List<VersionDto> = emptyList(),
)
