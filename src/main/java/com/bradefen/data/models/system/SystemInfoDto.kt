package com.bradefen.data.models.system

import Oa.g_2
import androidx.annotation.Keep

/**
 * Only id, privorioIds and systemType are non-null; privorioIds alone is a var and can be
 * reassigned.
 */
@Keep
data class SystemInfoDto(
    val id: String,
    @g_2(name = "steuereinheitnummer") val controlUnitNumber: String?,
    @g_2(name = "gehaeusenummer") val caseNumber: String?,
    @g_2(name = "strasse") val street: String?,
    @g_2(name = "hausnummer") val houseNumber: String?,
    @g_2(name = "postleitzahl") val postalCode: String?,
    @g_2(name = "ort") val city: String?,
    @g_2(name = "laendercode") val countryCode: String?,
    @g_2(name = "zeitzone") val timezoneText: String?,
    var privorioIds: List<String>,
    val systemType:String
)
