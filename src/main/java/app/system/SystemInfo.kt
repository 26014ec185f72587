package app.system

import home.HomeFeature
import java.time.ZoneId

/**
 * isSelected is a mutable var, so toggling it changes equals and hashCode of this data class.
 */
data class SystemInfo(
    val systemId: String = "",
    val controlUnitNumber: String = "",
    val caseNumber: String = "",
    val street: String = "",
    val houseNumber: String = "",
    val postalCode: String = "",
    val city: String = "",
    val countryCode: CountryCode = CountryCode.DE,
    val timeZone: ZoneId = ZoneId.systemDefault(),
    val privorioIds: List<String> = emptyList(),
    val productGeneration: ProductGeneration = ProductGeneration.UNKNOWN,
    val settings: SystemSettings = SystemSettings(),
    var isSelected: Boolean = false
) {
    /**
     * Returns the home features configuration for the current country.
     */
    fun getCountryConfigs(): List<HomeFeature> =
        productGeneration
            .featuresByCountry
            ?.get(countryCode)
            ?: emptyList()

    fun isSupportedCountry(): Boolean =
        productGeneration.supportsCountry(
            countryCode,
        )

    fun hasWallboxes(): Boolean = privorioIds.isNotEmpty()

    /**
     * Only identifiers and product generation appear; address fields and privorio ids are left out
     * of the text.
     */
    override fun toString(): String =
        "SystemInfo(systemId='$systemId', controlUnitNumber='$controlUnitNumber', caseNumber='$caseNumber', systemType=$productGeneration)"
}
