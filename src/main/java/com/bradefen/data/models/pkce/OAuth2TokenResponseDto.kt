package com.bradefen.data.models.pkce

import androidx.annotation.Keep
import json.JsonName

@Keep
data class OAuth2TokenResponseDto(
        @JsonName(name = "access_token") val accessToken: String,
        @JsonName(name = "expires_in") val expiresIn: Long,
        val scope: String,
        @JsonName(name = "token_type") val tokenType: String,
        @JsonName(name = "refresh_token") val refreshToken: String
)
