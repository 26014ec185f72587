/*
 * Converts between a list of home features and the SystemFeatures flag record, in both directions,
 * with each of the five flags tied to one feature value.
 */
package app.abilities.mapping

import app.system.features.SystemFeatures
import home.HomeFeature

/**
 * A flag is true only if the list contains its matching feature, and features outside these five
 * are ignored.
 */
fun List<HomeFeature>.toSystemAbilities(systemId: String): SystemFeatures {
    return SystemFeatures(
        systemId = systemId,
        isEmergencyPowerReserveActive = this.contains(HomeFeature.EMERGENCY_POWER_RESERVE),
        isBriteNiaActive = this.contains(HomeFeature.SG_READY),
        isPrivorioActive = this.contains(HomeFeature.PRIVORIO),
        isDorveRelActive = this.contains(HomeFeature.PEAK_SHAVING),
        isOpenApiActive = this.contains(HomeFeature.OPEN_API)
    )
}

/**
 * Output order follows the pairs below, not the order of the input, and each feature appears at
 * most once; for example, flags from [OPEN_API, PEAK_SHAVING, OPEN_API] map back to [PEAK_SHAVING,
 * OPEN_API].
 */
fun SystemFeatures.toAbilityList(): List<HomeFeature> {
    return listOf(
        isDorveRelActive to HomeFeature.PEAK_SHAVING,
        isEmergencyPowerReserveActive to HomeFeature.EMERGENCY_POWER_RESERVE,
        isBriteNiaActive to HomeFeature.SG_READY,
        isPrivorioActive to HomeFeature.PRIVORIO,
        isOpenApiActive to HomeFeature.OPEN_API
    )
        .filter { it.first }
        .map { it.second }
}
