/*
 * Registers an exchange for a system; the phone number here is non-null, unlike in
 * FieldExchangeDto.
 */
package com.bradefen.data.api.user.models

import androidx.annotation.Keep

@Keep
data class FieldExchangeRegistrationRequestDto(
    val systemId: String,
    val exchangePhoneNumber: String,
    val agreement: AgreementDto
)
