/*
 * Carries the username and password sent to log in.
 */
package com.bradefen.data.api.user.models

import androidx.annotation.Keep

@Keep
data class LoginRequest(
    val username: String,
    val password: String
)
