/*
 * Holds the fast-charging intercharge toggle. bind copies the intercharge flag into checked and
 * disables the control when the Privorio prohibits usage, and onToggle reports the current checked
 * value to the callback. The icon and change-listener properties read through to an internal
 * ToggleViewModel, whose checked flag is a separate object from this checked.
 */
package app.viewmodels

import androidx.databinding.ObservableBoolean
import app.base.BaseBindingViewModel
import com.bradefen.domain.model.privorio.Privorio
import viewmodels.ToggleViewModel
import com.bradefen.R

class InterchargeItem(private val toggleIntercharge: (Boolean) -> Unit)
    : BaseBindingViewModel(R.layout.layout_privorio_fast_charging_expert_settings) {
    private val toggleViewModel = ToggleViewModel()
    val dataBinding: androidx.databinding.ObservableInt
        get() = toggleViewModel.icon
    val changeListener: ObservableBoolean
        get() = toggleViewModel.checked
    val checked = ObservableBoolean(false)
    val enabled = ObservableBoolean(true)

    fun onToggle() {
        toggleIntercharge(checked.get())
    }

    fun updateIcon() {
        toggleViewModel.updateIcon()
    }

    fun bind(privorio: Privorio) {
        enabled.set(!privorio.prohibitUsage)
        checked.set(privorio.chargingMode.fastChargingSettings.allowIntercharge)
    }
}
