/*
 * Maps battery chemistries to their name string resources.
 */
package app.technical

import androidx.annotation.StringRes
import com.bradefen.R
import device.status.BatteryChemistry

/**
 * With no else branch, this when must cover every BatteryChemistry constant, so a newly added
 * constant fails to compile until it is mapped here.
 */
@StringRes
fun BatteryChemistry.getTypeNameRes(): Int = when (this) {
    BatteryChemistry.LEAD -> R.string.battery_chemistry_lead
    BatteryChemistry.LITHIUM_ION -> R.string.battery_chemistry_lithium_ion
    BatteryChemistry.LITHIUM_IRON_PHOSPHATE -> R.string.battery_chemistry_lithium_iron_phosphate
    BatteryChemistry.UNKNOWN -> R.string.battery_chemistry_unknown
}
