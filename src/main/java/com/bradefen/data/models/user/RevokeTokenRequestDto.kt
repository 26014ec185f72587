package com.bradefen.data.models.user

import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * The key strings given to Json are snake_case, unlike the camelCase property names.
 */
@Keep
data class RevokeTokenRequestDto(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "refresh_token") val refreshToken: String
)
