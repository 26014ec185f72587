/*
 * Holds system details that Moshi decodes from JSON whose keys match the property names. Every
 * field is nullable and defaults to null, so a missing key decodes to null.
 */
package com.bradefen.data.models.system

import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * Unlike SystemInfoDto, id is a Long, and a nested product takes the place of the systemType
 * string.
 */
@Keep
data class SystemInfoProxyDto(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "controlUnitNumber") val controlUnitNumber: String? = null,
    @Json(name = "caseNumber") val caseNumber: String? = null,
    @Json(name = "street") val street: String? = null,
    @Json(name = "houseNumber") val houseNumber: String? = null,
    @Json(name = "postalCode") val postalCode: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "countryCode") val countryCode: String? = null,
    @Json(name = "timezoneText") val timezoneText: String? = null,
    @Json(name = "privorioIds") val privorioIds: List<String>? = null,
    @Json(name = "product") val product: ProductProxyDto? = null
)
