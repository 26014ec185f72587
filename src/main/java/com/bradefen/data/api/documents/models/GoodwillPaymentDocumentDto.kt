/*
 * One entry with a type, an id and a nested attributes object, as held in the data list of
 * GoodwillPaymentDocumentsDto.
 */
package com.bradefen.data.api.documents.models

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class GoodwillPaymentDocumentDto(
    val type: String,
    val id: String,
    val attributes: AttributesDto
) {
    @Keep
    data class AttributesDto(
        val hash: String,
        val month: Int,
        val year: Int,
        @Json(name = "dev-number") val devNumber: String,
        @Json(name = "has-data") val hasData: Boolean
    )
}
