/*
 * Reports a password change result as a success flag, a message, and flags for failed checks.
 */
package com.bradefen.data.api.user.models

import androidx.annotation.Keep

@Keep
data class ChangePasswordResponseDto(
    val success: Boolean,
    val translatedErrorMessage: String,
    val wrongOldPassword: Boolean,
    val invalidNewPassword: Boolean,
    val tokenInvalid: Boolean
)
