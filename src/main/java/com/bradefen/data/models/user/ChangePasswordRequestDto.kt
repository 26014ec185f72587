/*
 * Carries the old password and the new password, which is entered twice.
 */
package com.bradefen.data.models.user

import androidx.annotation.Keep

@Keep
data class ChangePasswordRequestDto(
    val oldPassword: String,
    val newPassword: String,
    val newPasswordRepeat: String
)
