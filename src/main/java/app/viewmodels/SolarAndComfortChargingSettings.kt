/*
 * Binding view model for the expert settings of either comfort or solar charging, picked once by
 * isComfortCharging. updateFromPrivorio copies a Privorio into the observable fields the layout
 * binds to: limits, current, compatibility flag and the allowed and availability switches. In
 * comfort mode, that copy runs in a coroutine on viewModelScope after two tariff use cases return.
 * Slider moves, clicks and toggles change local fields, then call updateComfortCharging or
 * updateSolarCharging to match the mode. Property callbacks switch the tints with
 * dynamicChargeEnabled and re-notify chargingCurrent when a limit changes.
 */
package app.viewmodels

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.BaseBindingViewModel
import app.energy.isDynamicChargeChecked
import app.energy.isDynamicChargeEnabled
import app.energy.isDynamicTariffSelectable
import app.energy.isInterchargeChecked
import resources.ResourceProvider
import app.tariff.usecase.GetElectricityTariffTypeUseCase
import app.tariff.usecase.IsDynamicChargeAvailableUseCase
import app.tariff.usecase.TariffType
import com.bradefen.domain.model.privorio.Privorio
import com.bradefen.ui.commonViews.SliderWithTooltipView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewmodels.ToggleViewModel
import com.bradefen.R

class SolarAndComfortChargingSettings(
    private val resProvider: ResourceProvider,
    val isComfortCharging: Boolean,
    private val isDynamicChargeAvailableUseCase: IsDynamicChargeAvailableUseCase,
    private val getElectricityTariffTypeUseCase: GetElectricityTariffTypeUseCase,
    private val getPrivorio: () -> Privorio?,
    private val updateSolarCharging: () -> Unit,
    private val updateComfortCharging: () -> Unit,
    private val showMinChargingCurrentInfo: () -> Unit,
    private val viewModelScope: CoroutineScope,
) : BaseBindingViewModel(
    R.layout.layout_privorio_solar_and_comfort_charging_expert_settings
) {

    private val chargingStateHolder = ToggleViewModel()

    // The solar and comfort tints follow whether dynamic charging is enabled
    val dynamicChargeEnabled = ObservableBoolean(true).apply {
        addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (get()) {
                        solarTint.set(resProvider.getColorStateList(R.color.solarChargingTint))
                        comfortTint.set(resProvider.getColorStateList(R.color.comfortChargingTint))
                    } else {
                        solarTint.set(resProvider.getColorStateList(R.color.parGreen))
                        comfortTint.set(resProvider.getColorStateList(R.color.parGreen))
                    }
                }
            }
        )
    }
    /**
     * Fixed at construction, because isComfortCharging is a constructor value.
     */
    val titleResId =
        if (isComfortCharging) R.string.caption_comfort_charging else R.string.charge_caption_settings_solar

    val minChargingCurrent = ObservableBoolean(false)

    val solarChargingAllowed = ObservableBoolean(false)
    val dynamicChargeAllowed = ObservableBoolean(true)

    val comfortChargingAllowed = ObservableBoolean(false)
    val dynamicTariffAllowed = ObservableBoolean(true)

    val dynamicChargeAvailable = ObservableBoolean(false)

    /**
     * A changed upper or lower limit re-notifies chargingCurrent, so the slider redraws its
     * unchanged value against the new range. Setting the same limit again sends no notification.
     */
    val upperLimit = ObservableInt().apply {
        addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    resetChargingCurrent()
                }
            }
        )
    }
    val lowerLimit = ObservableInt().apply {
        addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    resetChargingCurrent()
                }
            }
        )
    }

    val chargingCurrent = ObservableInt()

    val title = resProvider.getString(R.string.toolbar_settings)

    val tooltipSuffix = resProvider.getString(R.string.charging_current_unit)

    val defaultTint = ObservableField(resProvider.getColorStateList(R.color.parGreen))
    val solarTint = ObservableField(resProvider.getColorStateList(R.color.solarChargingTint))
    val comfortTint = ObservableField(resProvider.getColorStateList(R.color.comfortChargingTint))

    /**
     * The slider's float is truncated, so 12.7 becomes 12. While the whole-amp value stays the
     * same, nothing is stored and no update callback runs, so a drag within one amp sends nothing.
     */
    val onSliderValueChanged = SliderWithTooltipView.OnValueChangeListener { newValue: Float ->
        if (newValue.toInt() != chargingCurrent.get()) {
            chargingCurrent.set(newValue.toInt())
            if (isComfortCharging) updateComfortCharging() else updateSolarCharging()
        }
    }

    // Re-notifies the slider value so it is redrawn within the new limits
    private fun resetChargingCurrent() {
        chargingCurrent.notifyChange()
    }

    /**
     * Both getters return the holder's own observable instances, so bindings watch the holder's
     * state directly.
     */
    val loadingState: ObservableInt
        get() = chargingStateHolder.icon
    val enabledState: ObservableBoolean
        get() = chargingStateHolder.checked

    /**
     * Used only by the comfort path. If dynamic charging is available, dynamicChargeAllowed comes
     * from isDynamicTariffSelectable with the current tariff choice. Otherwise it is the inverse
     * of prohibitUsage. The current and compatibility flag are always read from the comfort
     * settings.
     */
    private fun applyPrivorioState(
        privorio: Privorio,
        isDynamicChargeAvailable: Boolean,
        isDynamicTariffSelected: Boolean,
    ) {
        dynamicChargeAvailable.set(isDynamicChargeAvailable)
        solarChargingAllowed.set(privorio.isInterchargeChecked)

        dynamicChargeAllowed.set(
            if (isDynamicChargeAvailable) {
                privorio.isDynamicTariffSelectable(isDynamicTariffSelected)
            } else {
                !privorio.prohibitUsage
            }
        )

        comfortChargingAllowed.set(privorio.isDynamicChargeChecked)
        dynamicTariffAllowed.set(privorio.isDynamicChargeEnabled)

        chargingCurrent.set(privorio.chargingMode.comfortChargingSettings.configuredChargingCurrent.toInt())
        minChargingCurrent.set(privorio.chargingMode.comfortChargingSettings.compatibilityMode)
    }

    /**
     * clearChargingState runs first, so the holder is updated even when the reload below is
     * skipped.
     */
    fun refresh() {
        clearChargingState()
        // The current is only reloaded while enabled. A null privorio returns early and keeps the
        // previous value.
        if (enabledState.get()) {
            val privorio = getPrivorio() ?: return

            chargingCurrent.set(
                if (isComfortCharging) {
                    privorio.chargingMode.comfortChargingSettings.configuredChargingCurrent.toInt()
                } else {
                    privorio.chargingMode.solarOptimizeSettings.minChargingCurrentInA.toInt()
                }
            )
        }
    }

    fun onClick() {
        if (isComfortCharging) updateComfortCharging() else updateSolarCharging()
    }

    /**
     * If comfortChargingAllowed is set, solarChargingAllowed and dynamicChargeAllowed are both
     * cleared. Otherwise dynamicChargeAllowed follows dynamicChargeEnabled. In either case the
     * mode's update callback runs afterwards.
     */
    fun onDynamicChargingEnabledToggle() {
        if (comfortChargingAllowed.get()) {
            solarChargingAllowed.set(false)
            dynamicChargeAllowed.set(false)
        } else {
            dynamicChargeAllowed.set(dynamicChargeEnabled.get())
        }
        if (isComfortCharging) updateComfortCharging() else updateSolarCharging()
    }

    /**
     * This mirrors the toggle above with the roles swapped. A set solarChargingAllowed clears
     * dynamicTariffAllowed and comfortChargingAllowed.
     */
    fun onComfortChargingEnabledToggle() {
        if (solarChargingAllowed.get()) {
            dynamicTariffAllowed.set(false)
            comfortChargingAllowed.set(false)
        } else {
            dynamicTariffAllowed.set(dynamicChargeEnabled.get())
        }
        if (isComfortCharging) updateComfortCharging() else updateSolarCharging()
    }

    fun onMinCurrentInfoClicked() {
        showMinChargingCurrentInfo()
    }

    fun clearChargingState() {
        chargingStateHolder.updateIcon()
    }

    /**
     * The limits are set before the current, and each changed limit re-notifies chargingCurrent.
     * In comfort mode the current is written later, inside the coroutine, so until then the slider
     * shows the previous value within the new limits.
     */
    fun updateFromPrivorio(privorio: Privorio) {
        dynamicChargeEnabled.set(!privorio.prohibitUsage)

        upperLimit.set(privorio.chargingCurrents.maxPossibleChargingCurrentInA.toInt())
        lowerLimit.set(privorio.chargingCurrents.minPossibleChargingCurrentInA.toInt())

        if (isComfortCharging) {
            // Both use cases are called in order inside the coroutine, and applyPrivorioState runs
            // only after both return. A Dynamic tariff type is passed as true, and any other type
            // as false.
            viewModelScope.launch {
                applyPrivorioState(
                    privorio,
                    isDynamicChargeAvailableUseCase(),
                    getElectricityTariffTypeUseCase() == TariffType.TariffMode.Dynamic
                )
            }
        } else {
            chargingCurrent.set(privorio.chargingMode.solarOptimizeSettings.minChargingCurrentInA.toInt())
            minChargingCurrent.set(privorio.chargingMode.solarOptimizeSettings.compatibilityMode)
            // The solar view always clears solarChargingAllowed, whatever the privorio reports.
            solarChargingAllowed.set(false)
            // In solar mode, availability comes from the Privorio's useDynamicTariffs flag, not
            // from IsDynamicChargeAvailableUseCase.
            dynamicChargeAvailable.set(privorio.chargingMode.solarOptimizeSettings.useDynamicTariffs)
        }
    }
}
