/*
 * Enumerates home features, with UNKNOWN listed apart after the named entries.
 */
package home

enum class HomeFeature {
    EMERGENCY_POWER_RESERVE,
    SG_READY,
    PEAK_SHAVING,
    PRIVORIO,
    OPEN_API,
    HEATING_ROD,
    CLOUD,
    POWER_PILOT,
    VELVENOR_CARE,

    UNKNOWN,
}
