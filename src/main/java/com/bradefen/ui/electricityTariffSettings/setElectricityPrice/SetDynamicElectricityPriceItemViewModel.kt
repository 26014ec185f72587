/*
 * Drives one item of the electricity price dialog for a dynamic tariff, where the user picks
 * automatic or self-calculated pricing and, in the latter mode, types an additional price.
 * bindPriceSettings must run first, because it stores the saved settings and provider that every
 * change check compares against. Text edits and mode switches both end in updateSaveButtonState.
 * saveDynamicTariffSettings sends the parsed price, the provider and the mode to the use case in
 * the parent's viewModelScope, then reports the outcome through parent.postEvent and closes the
 * dialog on success.
 */
package com.bradefen.ui.electricityTariffSettings.setElectricityPrice

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.base.BaseBindingViewModel
import app.electricity.tariff.ElectricityTariffSettings
import app.electricity.tariff.PriceCalculationMethod
import app.electricity.tariff.PriceType
import app.tariff.usecase.SetElectricityDynamicTariffUseCase
import com.bradefen.R
import com.bradefen.ui.popupcontent.CustomSnackbar
import de.ka.jamit.arch.base.BaseViewModel
import snackbar.ShowErrorSnackbarEvent
import snackbar.ShowSnackbarEvent
import kotlinx.coroutines.launch
import viewmodels.ToggleViewModel

class SetDynamicElectricityPriceItemViewModel(
    val setElectricityDynamicTariffUseCase: SetElectricityDynamicTariffUseCase,
    val closeDialogCallback: () -> Unit,
    val parent: BaseViewModel
) : BaseBindingViewModel(R.layout.set_dynamic_electricity_price_item) {

    private val changeRegistry = ToggleViewModel()

    private var priceSettings: ElectricityTariffSettings.PriceSettings? = null
    private var previousSelectedProvider: String? = null

    val isSaveButtonEnabled: ObservableBoolean = ObservableBoolean(false)

    val maxDecimalDigits: Int = 2

    val isAutomaticCalculation: ObservableBoolean = ObservableBoolean(true)
    /**
     * Every set of the text re-runs the save-button check, including the set made in
     * bindPriceSettings.
     */
    val priceText: ObservableField<String?> = ObservableField<String?>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                updateSaveButtonState()
            }
        })
    }

    val icon: ObservableInt
        get() = changeRegistry.icon

    val checked: ObservableBoolean
        get() = changeRegistry.checked

    fun releaseBindings() {
        changeRegistry.updateIcon()
    }

    /**
     * Enables saving when something differs from the stored settings and the input is usable.
     * Example: the stored settings are DYNAMIC, same provider, AUTOMATIC. Switching to
     * self-calculated makes isTariffTypeChanged true, but with empty text isPriceInputValid is
     * false, so the button stays off until a price such as "0,5" is typed.
     */
    private fun updateSaveButtonState() {
        // With no stored settings the type is null, which counts as changed, so a first setup can
        // be saved once the input is valid.
        val isTypeChanged = priceSettings?.type != PriceType.DYNAMIC

        val isProviderChanged = priceSettings?.provider != previousSelectedProvider

        isSaveButtonEnabled.set(
            (isTypeChanged || isProviderChanged || hasPriceChanged() || isTariffTypeChanged())
                    && isPriceInputValid()
        )
    }

    private fun hasPriceChanged(): Boolean {
        // A null additionalPrice turns into the text "null" here, so any typed price reads as
        // changed; the result only counts in self-calculated mode.
        val newPrice = priceSettings?.additionalPrice.toString() != priceText.get()
        return newPrice && !isAutomaticCalculation.get()
    }

    private fun isTariffTypeChanged(): Boolean {
        val selectedTariffType = isAutomaticCalculation.get()
        val currentTariffType = priceSettings?.priceCalculationMethod == PriceCalculationMethod.AUTOMATIC
        return selectedTariffType != currentTariffType
    }

    /**
     * Automatic mode needs no text; self-calculated mode needs a non-empty entry, which is not
     * checked for being a number here.
     */
    private fun isPriceInputValid(): Boolean {
        return (!isAutomaticCalculation.get() && priceText.get()?.isNotEmpty() == true) || isAutomaticCalculation.get()
    }

    fun saveDynamicTariffSettings() {
        isSaveButtonEnabled.set(false)
        // Nothing is launched while no provider is bound, and the button stays disabled from the
        // line above.
        previousSelectedProvider?.let { provider ->
            parent.viewModelScope.launch {
                val result =
                    setElectricityDynamicTariffUseCase(priceText.get()?.replace(",", ".")?.toDoubleOrNull(), provider, selectedTariffType)
                when (result) {
                    is SetElectricityDynamicTariffUseCase.Result.Success -> {
                        parent.postEvent(
                            ShowSnackbarEvent(
                                CustomSnackbar.SnackbarConfig(
                                    type = CustomSnackbar.SnackbarType.SUCCESS,
                                    stringRes = R.string.settings_your_providers_saved_toast_message
                                )
                            )
                        )
                        closeDialogCallback()
                    }

                    is SetElectricityDynamicTariffUseCase.Result.Failed -> {
                        isSaveButtonEnabled.set(true)
                        parent.postEvent(
                            ShowErrorSnackbarEvent(
                                CustomSnackbar.SnackbarConfig(
                                    type = CustomSnackbar.SnackbarType.ERROR,
                                    stringRes = R.string.app_unknown_error_message
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    private val selectedTariffType: PriceCalculationMethod
        get() = if (isAutomaticCalculation.get())
            PriceCalculationMethod.AUTOMATIC
        else
            PriceCalculationMethod.SELF_CALCULATED

    /**
     * isAutomaticCalculation has no change callback of its own, so the button state is recomputed
     * here by hand.
     */
    fun setAutomaticCalculationSelected(isAutomaticallyCalculationSelected: Boolean) {
        isAutomaticCalculation.set(isAutomaticallyCalculationSelected)
        updateSaveButtonState()
    }

    fun bindPriceSettings(priceSettings: ElectricityTariffSettings.PriceSettings?, previousSelectedProvider: String) {
        this.priceSettings = priceSettings
        this.previousSelectedProvider = previousSelectedProvider
        priceSettings?.run {
            // Any method other than SELF_CALCULATED, null included, selects automatic mode.
            isAutomaticCalculation.set(this.priceCalculationMethod != PriceCalculationMethod.SELF_CALCULATED)
            additionalPrice?.let {
                val priceText = it.toString()
                this@SetDynamicElectricityPriceItemViewModel.priceText.set(priceText)
            }
        }
        // Needed when no additional price is set, and when the text already equals the new value,
        // since ObservableField only notifies on an actual change.
        updateSaveButtonState()
    }
}
