package com.bradefen.ui.electricityTariffSettings

import app.base.BaseBindingViewModel
import com.bradefen.R

class SetElectricityTariffButtonItem(
    val buttonHasStartIcon: Boolean,
    private val onSetElectricityTariffClicked: () -> Unit
) : BaseBindingViewModel(R.layout.item_widget_button) {

    /**
     * Runs the same callback as the parent item's onSetPriceClicked.
     */
    fun onButtonClicked() {
        onSetElectricityTariffClicked()
    }
}
