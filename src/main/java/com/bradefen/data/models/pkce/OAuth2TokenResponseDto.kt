/*
 * Holds an OAuth2 token response, with Moshi mapping snake_case JSON keys such as access_token
 * onto the camelCase properties.
 */
package com.bradefen.data.models.pkce

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class OAuth2TokenResponseDto(
        @Json(name = "access_token") val accessToken: String,
        @Json(name = "expires_in") val expiresIn: Long,
        val scope: String,
        @Json(name = "token_type") val tokenType: String,
        @Json(name = "refresh_token") val refreshToken: String
)
