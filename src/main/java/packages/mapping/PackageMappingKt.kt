/*
 * Turns a packages DTO into home domain values. mapPackageTypes maps each package type string to a
 * HomeFeature. toPackageInfo maps the same strings to PackageType values and adds the parsed
 * warranty package. Unmatched strings become UNKNOWN entries, so each list keeps one element per
 * input string.
 */
package packages.mapping

import com.bradefen.data.models.abilities.packages.PackagesDto
import home.HomeFeature
import home.HomePackages
import home.PackageType
import home.WarrantyPackage

/**
 * Matching here is case-sensitive, unlike the parsers below. For example, "BACKUP" gives
 * EMERGENCY_POWER_RESERVE but "backup" gives UNKNOWN.
 */
fun PackagesDto.mapPackageTypes(): List<HomeFeature> {
    return this.packageTypes.map {
        when (it) {
            "OPENAPI" -> HomeFeature.OPEN_API
            "SG_READY" -> HomeFeature.SG_READY
            "CLOUD" -> HomeFeature.CLOUD
            "MOBILITY" -> HomeFeature.PRIVORIO
            "HEATING_ROD" -> HomeFeature.HEATING_ROD
            "PEAK_SHAVING" -> HomeFeature.PEAK_SHAVING
            "BACKUP" -> HomeFeature.EMERGENCY_POWER_RESERVE
            else -> HomeFeature.UNKNOWN
        }
    }
}

fun PackagesDto.toPackageInfo(): HomePackages {
    return HomePackages(
        packages = packageTypes.map { parseTariffType(it) },
        warrantyPackage = parseWarrantyPackage(warrantyPackage)
    )
}

/**
 * Input is uppercased before matching, so lowercase names also match. Null stays null, and any
 * other unmatched string becomes UNKNOWN.
 */
private fun parseWarrantyPackage(value: String?): WarrantyPackage? {
    return when (value?.uppercase()) {
        "VELVENOR_CARE_20_PLUS_AC" -> WarrantyPackage.VELVENOR_CARE_20_PLUS_AC
        "VELVENOR_CARE_20_HOME_E4_HYBRID" -> WarrantyPackage.VELVENOR_CARE_20_HOME_E4_HYBRID
        "VELVENOR_CARE_20_PLUS_P4_HYBRID" -> WarrantyPackage.VELVENOR_CARE_20_PLUS_P4_HYBRID
        "VELVENOR_CARE_20_HOME_AC" -> WarrantyPackage.VELVENOR_CARE_20_HOME_AC
        "VELVENOR_CARE_20_HOME_E4_AC" -> WarrantyPackage.VELVENOR_CARE_20_HOME_E4_AC
        "VELVENOR_CARE_20_HOME_P4_AC" -> WarrantyPackage.VELVENOR_CARE_20_HOME_P4_AC
        "VELVENOR_CARE_20_PLUS_P4_AC" -> WarrantyPackage.VELVENOR_CARE_20_PLUS_P4_AC
        "VELVENOR_CARE_20_HOME_HYBRID" -> WarrantyPackage.VELVENOR_CARE_20_HOME_HYBRID
        "VELVENOR_CARE_20_HOME_P4_HYBRID" -> WarrantyPackage.VELVENOR_CARE_20_HOME_P4_HYBRID
        "VELVENOR_CARE_20_PLUS_HYBRID" -> WarrantyPackage.VELVENOR_CARE_20_PLUS_HYBRID
        null -> null
        else -> WarrantyPackage.UNKNOWN
    }
}

/**
 * Input is uppercased before matching. Null, and any value other than MOBILITY or HEAT (for
 * example "CLOUD"), gives UNKNOWN.
 */
private fun parseTariffType(value: String?): PackageType {
    return when (value?.uppercase()) {
        "MOBILITY" -> PackageType.MOBILITY
        "HEAT" -> PackageType.HEAT
        else -> PackageType.UNKNOWN
    }
}
