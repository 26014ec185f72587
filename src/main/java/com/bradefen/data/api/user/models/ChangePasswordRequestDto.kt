/*
 * Carries the old password plus the new password entered twice.
 */
package com.bradefen.data.api.user.models

import androidx.annotation.Keep

@Keep
data class ChangePasswordRequestDto(
    val oldPassword: String,
    val newPassword: String,
    val newPasswordRepeat: String
)
