/*
 * Wraps one bare token string, without the OAuth2 expiry or refresh fields.
 */
package com.bradefen.data.api.pkce.models

import androidx.annotation.Keep

@Keep
data class TokenResponseDto(
    val token: String
)
