/*
 * Carries the username and password for a login request.
 */
package com.bradefen.data.models.user

import androidx.annotation.Keep

@Keep
data class LoginRequest(
    val username: String,
    val password: String
)
