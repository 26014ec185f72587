/*
 * Enumerates package types, with UNKNOWN placed after MOBILITY and HEAT.
 */
package home

enum class PackageType {
    MOBILITY,
    HEAT,

    UNKNOWN,
}
