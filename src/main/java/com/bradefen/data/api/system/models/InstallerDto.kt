/*
 * Describes a system's installer as decoded from JSON, with contact details and an optional nested
 * postal address.
 */
package com.bradefen.data.api.system.models

import androidx.annotation.Keep

@Keep
data class InstallerDto(
    val companyName: String,
    val email: String,
    val phoneNumber: String?,
    val address: Address?,
    val onlineMonitoringAllowed: Boolean?,
    val website: String?
) {
    /**
     * Region and coordinates may be null, but the timezone is required.
     */
    @Keep
    data class Address(
        val street: String,
        val houseNumber: String,
        val postcode: String,
        val city: String,
        val countryCode: String,
        val region: String?,
        val longitude: Double?,
        val latitude: Double?,
        val timezone: String
    )
}
