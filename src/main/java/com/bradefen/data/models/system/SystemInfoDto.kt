package com.bradefen.data.models.system

import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * Only id, privorioIds and systemType are non-null; privorioIds alone is a var and can be
 * reassigned.
 */
@Keep
data class SystemInfoDto(
    val id: String,
    @Json(name = "steuereinheitnummer") val controlUnitNumber: String?,
    @Json(name = "gehaeusenummer") val caseNumber: String?,
    @Json(name = "strasse") val street: String?,
    @Json(name = "hausnummer") val houseNumber: String?,
    @Json(name = "postleitzahl") val postalCode: String?,
    @Json(name = "ort") val city: String?,
    @Json(name = "laendercode") val countryCode: String?,
    @Json(name = "zeitzone") val timezoneText: String?,
    var privorioIds: List<String>,
    val systemType:String
)
