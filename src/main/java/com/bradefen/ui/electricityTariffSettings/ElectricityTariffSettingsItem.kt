/*
 * Backs the price settings card. bindPriceSettings takes nullable settings, sets the fixed and
 * has-settings flags, and only when settings exist fills the source, provider, description and
 * price rows. The private binders read isFixedPrice, so that flag must be set before they run.
 * Both the card's set-price click and the button item call the same callback supplied by the
 * owner.
 */
package com.bradefen.ui.electricityTariffSettings

import androidx.databinding.ObservableBoolean
import app.base.BaseBindingViewModel
import com.bradefen.ui.commonViews.ValueRowViewModel
import app.measurement.Measurement
import resources.ResourceProvider
import app.electricity.tariff.ElectricityTariffSettings
import app.electricity.tariff.PriceCalculationMethod
import app.electricity.tariff.PriceType
import app.units.ElectricityCostUnit
import com.bradefen.R

class ElectricityTariffSettingsItem(
    private val resProvider: ResourceProvider,
    private val onSetElectricityTariffClicked: () -> Unit
) : BaseBindingViewModel(R.layout.electricity_price_settings_item) {

    val priceSourceItem = ValueRowViewModel(R.string.price_source_label)
    val providerItem = ValueRowViewModel(R.string.provider_label)
    val descriptionItem = ValueRowViewModel(R.string.description_label)
    val priceItem = ValueRowViewModel(R.string.price_label)
    val buttonItem = SetElectricityTariffButtonItem(
        buttonHasStartIcon = false,
        onSetElectricityTariffClicked = onSetElectricityTariffClicked
    )
    /**
     * Set from the settings type on each bind, then read by the title and price binders.
     */
    val isFixedPrice = ObservableBoolean(false)
    /**
     * False when null settings are bound; the rows are then not updated and keep what they last
     * showed.
     */
    val hasPriceSettings = ObservableBoolean(false)

    fun onSetPriceClicked() {
        onSetElectricityTariffClicked()
    }

    /**
     * SELF_CALCULATED and AUTOMATIC each get their own label; any other method, null included,
     * falls back to the manual label.
     */
    private fun priceCalculationMethodLabel(priceCalculationMethod: PriceCalculationMethod?) =
        when (priceCalculationMethod) {
            PriceCalculationMethod.SELF_CALCULATED -> R.string.price_calculation_self_calculated
            PriceCalculationMethod.AUTOMATIC -> R.string.price_label
            else ->  R.string.price_calculation_manual
        }

    private fun bindPriceSourceTitle() {
        val priceSourceText = resProvider.getString(
            if (isFixedPrice.get()) {
                R.string.fixed_price_source_label
            } else {
                R.string.dynamic_price_source_label
            }
        )
        priceSourceItem.update(priceSourceText)
    }

    /**
     * Fixed prices show fixedPrice. Dynamic prices show additionalPriceCalculated when the method
     * is AUTOMATIC, and additionalPrice otherwise. A null price sends null to the row. For
     * example, a fixed price of 30.5 is formatted to two decimals in cents per kilowatt hour.
     */
    private fun bindPriceValue(priceSettings: ElectricityTariffSettings.PriceSettings) {
        val price = if (isFixedPrice.get()) {
            priceSettings.fixedPrice
        } else if (priceSettings.priceCalculationMethod == PriceCalculationMethod.AUTOMATIC) {
            priceSettings.additionalPriceCalculated
        } else {
            priceSettings.additionalPrice
        }
        val priceValue = price?.let {
            Measurement(it, ElectricityCostUnit.CENT_PER_KILO_WATT_HOUR).formatWithUnit(2)
        }

        priceItem.update(
            priceValue,
            priceCalculationMethodLabel(priceSettings.priceCalculationMethod)
        )
    }

    fun bindPriceSettings(priceSettings: ElectricityTariffSettings.PriceSettings?) {
        // Null settings count as not fixed, because a null type never equals FIXED.
        isFixedPrice.set(priceSettings?.type == PriceType.FIXED)
        hasPriceSettings.set(priceSettings != null)
        // The flags above are set first, because bindPriceSourceTitle and bindPriceValue both read
        // isFixedPrice.
        priceSettings?.let { settings ->
            bindPriceSourceTitle()
            providerItem.update(settings.getProviderLabel(resProvider))
            descriptionItem.update(resProvider.getString(R.string.name_current_electricity_tariff_description))
            bindPriceValue(settings)
        }
    }
}
