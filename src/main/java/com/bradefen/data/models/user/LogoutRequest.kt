/*
 * Carries the refresh token that is sent with a logout request.
 */
package com.bradefen.data.models.user

import androidx.annotation.Keep

@Keep
data class LogoutRequest(
    val refreshToken: String
)
