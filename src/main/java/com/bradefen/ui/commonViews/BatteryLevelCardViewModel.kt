/*
 * Card state for the battery level layout. update copies the current battery level measurement and
 * a formatted text of its value from a Dashboard. Until then the text shows the loading string,
 * and clicks go to the given callback.
 */
package com.bradefen.ui.commonViews

import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import com.bradefen.R
import dashboard.model.Dashboard
import app.measurement.Measurement
import resources.ResourceProvider
import app.units.CarbonUnit

data class BatteryLevelCardViewModel(
    private val resProvider: ResourceProvider,
    private val onBatteryLevelCardClicked: () -> Unit
) : BaseBindingViewModel(R.layout.item_battery_level_card) {
    val batteryLevel = ObservableField<Measurement<CarbonUnit>>()
    val text = ObservableField<String>(resProvider.getString(R.string.loading))

    fun onClick() {
        onBatteryLevelCardClicked()
    }

    fun update(dashboard: Dashboard) {
        batteryLevel.set(dashboard.currentValues.batteryLevel)
        text.set(resProvider.getString(R.string.battery_level, dashboard.currentValues.batteryLevel.value))
    }
}
