/*
 * Carries a single phone number as a String, kept from shrinking.
 */
package com.bradefen.data.models.user

import androidx.annotation.Keep

@Keep
data class UpdatePhoneNumberRequestDto(
    val phoneNumber: String
)
