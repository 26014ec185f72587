/*
 * Pairs each chart series with a color resource and a string resource, which the legend rows use
 * to tint and label their entry.
 */
package com.bradefen.ui.cloud.items.chart

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

enum class ChartEntryType(@ColorRes val color: Int, @StringRes val title: Int) {
    FROM_CLOUD(com.bradefen.R.color.orange, com.bradefen.R.string.energy_from_cloud),
    INTO_CLOUD(com.bradefen.R.color.blue, com.bradefen.R.string.energy_into_cloud),
    BALANCE(com.bradefen.R.color.green_accent, com.bradefen.R.string.energymeter_balance)
}
