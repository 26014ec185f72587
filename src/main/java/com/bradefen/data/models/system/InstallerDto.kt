/*
 * Models an installer's contact details with a nested address, and every field is nullable, so any
 * value may be absent.
 */
package com.bradefen.data.models.system

import androidx.annotation.Keep

@Keep
data class InstallerDto(
    val companyName: String?,
    val email: String?,
    val phoneNumber: String?,
    val address: Address?,
    val onlineMonitoringAllowed: Boolean?,
    val website: String?
) {
    @Keep
    data class Address(
        val street: String?,
        val houseNumber: String?,
        val postcode: String?,
        val city: String?,
        val countryCode: String?,
        val region: String?,
        val longitude: Double?,
        val latitude: Double?,
        val timezone: String?
    )
}
