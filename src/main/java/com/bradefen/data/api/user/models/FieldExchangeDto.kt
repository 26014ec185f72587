/*
 * Describes one field exchange: its system, type, optional phone number, agreement, and current
 * and new fields.
 */
package com.bradefen.data.api.user.models

import androidx.annotation.Keep

@Keep
data class FieldExchangeDto(
    val systemId: String,
    val exchangeType: String,
    val exchangePhoneNumber: String?,
    val agreement: AgreementDto,
    val currentField: FieldDto,
    val newField: FieldDto
)
