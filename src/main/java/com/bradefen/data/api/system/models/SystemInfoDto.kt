package com.bradefen.data.api.system.models

import androidx.annotation.Keep

import unnamed.tU

/**
 * Keep protects this class from shrinking and renaming. id, privorioIds and systemType are
 * non-null, and only privorioIds can be reassigned.
 */
@Keep
data class SystemInfoDto (
    val id: String,
    @tU(name = "steuereinheitnummer")
    val controlUnitNumber: String?,
    @tU(name = "gehaeusenummer")
    val caseNumber: String?,
    @tU(name = "strasse")
    val street: String?,
    @tU(name = "hausnummer")
    val houseNumber: String?,
    @tU(name = "postleitzahl")
    val postalCode: String?,
    @tU(name = "ort")
    val city: String?,
    @tU(name = "laendercode")
    val countryCode: String?,
    @tU(name = "zeitzone")
    val timezoneText: String?,
    var privorioIds: List<String>,
    val systemType: String
)
