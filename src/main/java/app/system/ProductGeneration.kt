package app.system

import home.HomeFeature

/**
 * The product generation of a system: V1 to V3, or one of the Home 4 variants (the "V4" systems).
 * featuresByCountry lists the features a generation offers per country: every feature in each country,
 * so that the system's own packages say which it has.
 */
enum class ProductGeneration(val featuresByCountry: Map<CountryCode, List<HomeFeature>>? = CountryCode.entries.associateWith { HomeFeature.entries }) {
    V1,
    V2,
    V3,
    HOME_4,
    HOME_P4,
    HOME_E4,
    UNKNOWN;

    fun isHome4(): Boolean = this == HOME_4 || this == HOME_P4 || this == HOME_E4

    fun isV4(): Boolean = isHome4()

    fun isUnknown(): Boolean = this == UNKNOWN

    fun supportsCountry(countryCode: CountryCode): Boolean = countryCode != CountryCode.UNKNOWN
}
