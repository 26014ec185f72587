/*
 * Carries the refresh token for a token refresh request.
 */
package com.bradefen.data.models.user

import androidx.annotation.Keep

@Keep
data class RefreshTokenRequest(
    val refreshToken: String
)
