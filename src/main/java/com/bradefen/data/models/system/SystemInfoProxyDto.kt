package com.bradefen.data.models.system

import Oa.g_2
import androidx.annotation.Keep

/**
 * Every field is nullable and defaults to null, so any may be absent; id is a Long, whereas
 * SystemInfoDto's id is a String.
 */
@Keep
data class SystemInfoProxyDto(
    @g_2(name = "id") val id: Long? = null,
    @g_2(name = "controlUnitNumber") val controlUnitNumber: String? = null,
    @g_2(name = "caseNumber") val caseNumber: String? = null,
    @g_2(name = "street") val street: String? = null,
    @g_2(name = "houseNumber") val houseNumber: String? = null,
    @g_2(name = "postalCode") val postalCode: String? = null,
    @g_2(name = "city") val city: String? = null,
    @g_2(name = "countryCode") val countryCode: String? = null,
    @g_2(name = "timezoneText") val timezoneText: String? = null,
    @g_2(name = "privorioIds") val privorioIds: List<String>? = null,
    @g_2(name = "product") val product: ProductProxyDto? = null
)
