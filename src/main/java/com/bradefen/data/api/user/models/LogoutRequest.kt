/*
 * Carries only the refresh token for a logout call.
 */
package com.bradefen.data.api.user.models

import androidx.annotation.Keep

@Keep
data class LogoutRequest(
    val refreshToken: String
)
