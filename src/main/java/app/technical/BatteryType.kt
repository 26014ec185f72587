package app.technical

import androidx.annotation.StringRes
import device.status.BatteryChemistry

/**
 * An exhaustive when, so a new BatteryChemistry value fails to compile until it is mapped.
 */
@StringRes
fun BatteryChemistry.getTypeNameRes(): Int = when (this) {
    BatteryChemistry.LEAD -> 2132017599
    BatteryChemistry.LITHIUM_ION -> 2132017600
    BatteryChemistry.LITHIUM_IRON_PHOSPHATE -> 2132017601
    BatteryChemistry.UNKNOWN -> 2132018175
}
