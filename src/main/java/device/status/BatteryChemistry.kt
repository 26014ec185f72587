/*
 * Lists battery chemistry kinds, including an UNKNOWN value.
 */
package device.status

enum class BatteryChemistry {
    UNKNOWN, LEAD, LITHIUM_ION, LITHIUM_IRON_PHOSPHATE
}
