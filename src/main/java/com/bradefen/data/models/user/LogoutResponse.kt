/*
 * Holds a logout response, which is a single string field.
 */
package com.bradefen.data.models.user

import androidx.annotation.Keep

@Keep
data class LogoutResponse(
    val logout: String
)
