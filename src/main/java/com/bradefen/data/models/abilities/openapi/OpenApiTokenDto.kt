/*
 * Token record with its value, state, device and vendor names, and a creation date kept as
 * unparsed text.
 */
package com.bradefen.data.models.abilities.openapi

import androidx.annotation.Keep

@Keep
data class OpenApiTokenDto(
    val tokenValue: String,
    val tokenState: String,
    val deviceName: String,
    val deviceVendorName: String,
    val creationDate: String
)
