/*
 * Returns an access token and a refresh token after login.
 */
package com.bradefen.data.api.user.models

import androidx.annotation.Keep

@Keep
data class LoginResponseDto(
    val token: String,
    val refreshToken: String
)
