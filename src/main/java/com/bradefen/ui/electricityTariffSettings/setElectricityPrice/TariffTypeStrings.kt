/*
 * Maps each PriceType to its short label resource; any type besides FIXED and DYNAMIC yields null,
 * so callers show no label.
 */
package com.bradefen.ui.electricityTariffSettings.setElectricityPrice

import androidx.annotation.StringRes
import com.bradefen.R
import app.electricity.tariff.PriceType

@StringRes
internal fun PriceType.stringRes(): Int? = when (this) {
    PriceType.FIXED -> R.string.fixed_short
    PriceType.DYNAMIC -> R.string.dynamic
    else -> null
}
