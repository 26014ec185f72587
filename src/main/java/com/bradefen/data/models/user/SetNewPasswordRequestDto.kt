/*
 * Bundles a new password, its confirmation and a request token.
 */
package com.bradefen.data.models.user

import androidx.annotation.Keep

@Keep
data class SetNewPasswordRequestDto(
    val newPassword: String,
    val newPasswordConfirmation: String,
    val requestToken: String
)
