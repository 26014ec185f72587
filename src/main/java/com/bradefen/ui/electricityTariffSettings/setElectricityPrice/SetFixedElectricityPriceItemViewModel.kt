/*
 * Drives the fixed-price item of the electricity price dialog: the user types one price, which is
 * checked as a number and compared with the stored fixed price. bindPriceSettings seeds the stored
 * settings, the chosen provider, the isVelvenorProvider flag and the text. Every text change then
 * re-runs updateSaveButtonState, which sets both isPriceInvalid and isSaveButtonEnabled.
 * saveFixedPriceSettings parses the text and calls the use case in the parent's viewModelScope. It
 * then posts a success or error snackbar through the parent and closes the dialog on success.
 */
package com.bradefen.ui.electricityTariffSettings.setElectricityPrice

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.base.BaseBindingViewModel
import app.electricity.tariff.ElectricityProviderOption
import app.electricity.tariff.ElectricityTariffSettings
import app.electricity.tariff.PriceType
import app.energy.localizeDecimalSeparator
import app.energy.roundTo
import app.tariff.usecase.SetElectricityFixedPriceUseCase
import com.bradefen.R
import com.bradefen.ui.popupcontent.CustomSnackbar
import de.ka.jamit.arch.base.BaseViewModel
import snackbar.ShowErrorSnackbarEvent
import snackbar.ShowSnackbarEvent
import kotlinx.coroutines.launch
import resources.ResourceProvider
import viewmodels.ToggleViewModel

class SetFixedElectricityPriceItemViewModel(
    resourcesProvider: ResourceProvider,
    val setElectricityFixedPriceUseCase: SetElectricityFixedPriceUseCase,
    val closeDialogCallback: () -> Unit,
    val parent: BaseViewModel,
) : BaseBindingViewModel(R.layout.set_fixed_electricity_price_item) {

    private val changeRegistry = ToggleViewModel()

    private var priceSettings: ElectricityTariffSettings.PriceSettings? = null
    private var previousSelectedProvider: String? = null

    val isSaveButtonEnabled: ObservableBoolean = ObservableBoolean(false)
    val maxDecimalDigits: Int = 2
    val isVelvenorProvider: ObservableBoolean = ObservableBoolean(false)
    /**
     * Starts as an empty string, not null, because updateSaveButtonState reads the text with !!.
     */
    val priceText: ObservableField<String?> = ObservableField<String?>("").apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                updateSaveButtonState()
            }
        })
    }
    val isPriceInvalid: ObservableBoolean = ObservableBoolean(false)
    /**
     * Placeholder text formatted with the literal 2, the same value as maxDecimalDigits.
     */
    val priceHint: ObservableField<String?> = ObservableField(
        resourcesProvider.getString(
            R.string.electricity_tariff_fixed_price_input_placeholder,
            2,
        ),
    )

    /**
     * The stored price and the text both go through localizeDecimalSeparator before being
     * compared, so they meet in one separator form. A missing stored price gives null, which never
     * equals the text, so it counts as a new price.
     */
    private fun updateSaveButtonState() {
        val isTypeChanged = priceSettings?.type != PriceType.FIXED

        val isProviderChanged = priceSettings?.provider != previousSelectedProvider

        val currentFixedPrice = priceSettings?.fixedPrice?.let { it.roundTo(maxDecimalDigits).toString().localizeDecimalSeparator() }
        val newPrice = currentFixedPrice != priceText.get()!!.localizeDecimalSeparator()
        val isPriceNotEmpty = !priceText.get().isNullOrEmpty()

        val isInvalid = isInvalidPrice(priceText.get())
        isPriceInvalid.set(isInvalid)
        // Example: "12,5" becomes "12.5" and parses, so with any change it enables saving. "12,5,"
        // fails to parse and sets isPriceInvalid. An empty field shows no error but keeps saving
        // off.
        isSaveButtonEnabled.set((isTypeChanged || isProviderChanged || newPrice) && isPriceNotEmpty && !isInvalid)
    }

    private fun isInvalidPrice(priceText: String?): Boolean {
        if (priceText.isNullOrEmpty()) {
            return false
        }

        return try {
            priceText.replace(",", ".").toDouble()
            false
        } catch (e: NumberFormatException) {
            true
        }
    }

    fun saveFixedPriceSettings() {
        isSaveButtonEnabled.set(false)
        parent.viewModelScope.launch {
            val price = priceText.get()!!.replace(",", ".").toDouble()

            // The provider is passed as stored, null if bindPriceSettings has not run.
            val result = setElectricityFixedPriceUseCase(price, previousSelectedProvider)
            when (result) {
                is SetElectricityFixedPriceUseCase.Result.Success -> {
                    parent.postEvent(
                        ShowSnackbarEvent(
                            CustomSnackbar.SnackbarConfig(
                                type = CustomSnackbar.SnackbarType.SUCCESS,
                                stringRes = R.string.settings_your_providers_saved_toast_message,
                            ),
                        ),
                    )
                    closeDialogCallback()
                }

                is SetElectricityFixedPriceUseCase.Result.Failed -> {
                    isSaveButtonEnabled.set(true)
                    parent.postEvent(
                        ShowErrorSnackbarEvent(
                            CustomSnackbar.SnackbarConfig(
                                type = CustomSnackbar.SnackbarType.ERROR,
                                stringRes = R.string.app_unknown_error_message,
                            ),
                        ),
                    )
                }
            }
        }
    }

    fun bindPriceSettings(priceSettings: ElectricityTariffSettings.PriceSettings?, previousSelectedProvider: String) {
        this.priceSettings = priceSettings
        this.previousSelectedProvider = previousSelectedProvider
        // True only when the provider equals the VELVENOR option's providerName.
        isVelvenorProvider.set(previousSelectedProvider == ElectricityProviderOption.VELVENOR_ELECTRICITY_PROVIDER.providerName)
        // When a stored price exists, setting the text fires its callback and so recomputes the
        // button; otherwise the elvis branch recomputes it directly. If the text already equals
        // the rounded value, ObservableField does not notify and no recompute happens.
        priceSettings?.fixedPrice?.let {
            this.priceText.set(it.roundTo(maxDecimalDigits).toString().localizeDecimalSeparator())
        } ?: updateSaveButtonState()
    }

    private companion object {
        const val MAX_PRICE_DIGITS = 8
    }
}
