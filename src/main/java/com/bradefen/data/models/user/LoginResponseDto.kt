/*
 * Holds the token and the refresh token from a login response.
 */
package com.bradefen.data.models.user

import androidx.annotation.Keep

@Keep
data class LoginResponseDto(
    val token: String,
    val refreshToken: String
)
