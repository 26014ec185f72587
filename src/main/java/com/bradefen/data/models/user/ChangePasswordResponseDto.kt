/*
 * Reports the outcome of a password change as a success flag, a translated error message, and
 * flags for which check failed.
 */
package com.bradefen.data.models.user

import androidx.annotation.Keep

@Keep
data class ChangePasswordResponseDto(
    val success: Boolean,
    val translatedErrorMessage: String,
    val wrongOldPassword: Boolean,
    val invalidNewPassword: Boolean,
    val tokenInvalid: Boolean
)
