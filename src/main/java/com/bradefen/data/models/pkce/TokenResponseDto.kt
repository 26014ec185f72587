/*
 * Wraps a single token string in a kept data class.
 */
package com.bradefen.data.models.pkce

import androidx.annotation.Keep

@Keep
data class TokenResponseDto(val token: String)
