package com.bradefen.data.models.user

import Oa.g_2
import androidx.annotation.Keep

/**
 * The key strings given to g_2 are snake_case, unlike the camelCase property names.
 */
@Keep
data class RevokeTokenRequestDto(
    @g_2(name = "access_token") val accessToken: String,
    @g_2(name = "refresh_token") val refreshToken: String
)
