/*
 * Carries one email address; @Keep stops shrinking from renaming the class.
 */
package com.bradefen.data.models.user

import androidx.annotation.Keep

@Keep
data class ResetPasswordRequestDto(
    val emailAddress: String
)
