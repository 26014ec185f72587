/*
 * Empty-state button item that passes clicks to its owner's callback and exposes the start-icon
 * flag to its layout.
 */
package com.bradefen.ui.electricityTariffSettings

import app.base.BaseBindingViewModel
import com.bradefen.R

class SetElectricityTariffButtonItem(
    val buttonHasStartIcon: Boolean,
    private val onSetElectricityTariffClicked: () -> Unit
) : BaseBindingViewModel(R.layout.price_settings_empty_state_item) {

    fun onButtonClicked() {
        onSetElectricityTariffClicked()
    }
}
