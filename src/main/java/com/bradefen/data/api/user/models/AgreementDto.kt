/*
 * Holds the consent flags and optional exchange time sent with a field exchange.
 */
package com.bradefen.data.api.user.models

import androidx.annotation.Keep

@Keep
data class AgreementDto(
    val agreedToExchange: Boolean,
    val exchangeDatetime: String?,
    val spaceConditionConfirmed: Boolean,
    val accessConditionConfirmed: Boolean
)
