/*
 * Holds an OAuth2 token response; its four multi-word properties carry tU annotations that give
 * their snake_case names.
 */
package com.bradefen.data.api.pkce.models

import androidx.annotation.Keep
import unnamed.tU

@Keep
data class OAuth2TokenResponseDto(
    @tU(name = "access_token")
    val accessToken: String,
    @tU(name = "expires_in")
    val expiresIn: Long,
    val scope: String,
    @tU(name = "token_type")
    val tokenType: String,
    @tU(name = "refresh_token")
    val refreshToken: String
)
