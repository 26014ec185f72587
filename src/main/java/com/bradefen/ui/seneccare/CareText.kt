/*
 * Maps each warranty package to the string resource that names it on screen. The when is an
 * expression with no else branch, so it must cover every package value. Adding a package therefore
 * fails to compile until it gets a string. Packages with E4 or P4 in their name map to strings
 * carrying the same code.
 */
package com.bradefen.ui.seneccare

import androidx.annotation.StringRes
import com.bradefen.R
import home.WarrantyPackage

@StringRes
internal fun WarrantyPackage.stringRes() = when (this) {
    WarrantyPackage.UNKNOWN -> R.string.warranty_package_unknown

    WarrantyPackage.VELVENOR_CARE_20_HOME_E4_HYBRID -> R.string.care_home_e4_hybrid
    WarrantyPackage.VELVENOR_CARE_20_HOME_E4_AC -> R.string.care_home_e4_ac
    WarrantyPackage.VELVENOR_CARE_20_HOME_P4_HYBRID -> R.string.care_home_p4_hybrid
    WarrantyPackage.VELVENOR_CARE_20_HOME_P4_AC -> R.string.care_home_p4_ac
    WarrantyPackage.VELVENOR_CARE_20_PLUS_P4_HYBRID -> R.string.care_plus_p4_hybrid
    WarrantyPackage.VELVENOR_CARE_20_PLUS_P4_AC -> R.string.care_plus_p4_ac

    WarrantyPackage.VELVENOR_CARE_20_HOME_HYBRID -> R.string.care_home_hybrid
    WarrantyPackage.VELVENOR_CARE_20_PLUS_HYBRID -> R.string.care_plus_hybrid
    WarrantyPackage.VELVENOR_CARE_20_HOME_AC -> R.string.care_home_ac
    WarrantyPackage.VELVENOR_CARE_20_PLUS_AC -> R.string.care_plus_ac
}
