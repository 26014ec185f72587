/*
 * Carries one token's value, state, device name, device vendor and creation date, all as plain
 * strings.
 */
package com.bradefen.data.api.openapi.models

import androidx.annotation.Keep

@Keep
data class OpenApiTokenDto(
    val tokenValue: String,
    val tokenState: String,
    val deviceName: String,
    val deviceVendorName: String,
    val creationDate: String
)
