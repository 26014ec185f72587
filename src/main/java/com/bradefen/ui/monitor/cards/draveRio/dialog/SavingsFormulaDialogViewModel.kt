/*
 * Backs the savings formula dialog by loading the electricity tariff settings once on creation.
 * The result is exposed as observable price texts, a dynamic-tariff flag and a description string
 * id for data binding. The load runs in viewModelScope, so the fields keep their defaults until it
 * finishes, and keep them for good if the use case returns an error. Opening the settings asks for
 * the tariff type and posts one event per type, which the fragment maps to a destination.
 */
package com.bradefen.ui.monitor.cards.draveRio.dialog

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.base.EventProvider
import app.di.AppConfig
import app.electricity.tariff.ElectricityTariffSettings
import app.electricity.tariff.PriceType
import app.energy.formatWithCurrency
import app.monitor.chart.MonitorHelper
import app.tariff.usecase.GetElectricityTariffSettingsUseCase
import app.tariff.usecase.GetElectricityTariffTypeUseCase
import app.tariff.usecase.TariffType
import com.bradefen.R
import com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsViewModel
import com.bradefen.ui.popupcontent.CustomSnackbar
import de.ka.jamit.arch.base.BaseViewModel
import kotlinx.coroutines.launch
import resources.ResourceProvider
import snackbar.ShowSnackbarEvent

class SavingsFormulaDialogViewModel (
    eventProvider: EventProvider,
    private val appConfig: AppConfig,
    private val resProvider: ResourceProvider,
    getElectricityTariffSettingsUseCase: GetElectricityTariffSettingsUseCase,
    val getElectricityTariffTypeUseCase: GetElectricityTariffTypeUseCase,
    private val monitorHelper: MonitorHelper
) : BaseViewModel(eventProvider) {

    val priceText = ObservableField<String>()
    val fixedPriceText = ObservableField<String>()
    val isDynamicTariff = ObservableBoolean(false)
    /**
     * Starts as the feed-in tariff text, so the dialog shows a description before settings load or
     * when they fail to load.
     */
    val tariffDescription = ObservableInt(R.string.electricity_feed_in_tariff)

    init {
        viewModelScope.launch {
            when (val result = getElectricityTariffSettingsUseCase()) {
                is GetElectricityTariffSettingsUseCase.Result.Error -> {}
                is GetElectricityTariffSettingsUseCase.Result.Success -> applyTariffSettings(result.electricityTariffSettings)
            }
        }
    }

    fun close() = postEvent(BaseViewModel.EmptyEvent)

    fun openSavingsFormulaSettings() {
        viewModelScope.launch {
            val tariffType: TariffType = getElectricityTariffTypeUseCase()
            // TariffMode leads to the price settings, ContractType to the tariff settings and
            // PaymentType to the set-electricity-price dialog, as the fragment maps these events.
            when(tariffType) {
                is TariffType.TariffMode -> {
                    postEvent(ElectricityTariffSettingsViewModel.ShowPriceSettingsEvent)
                }
                is TariffType.ContractType -> postEvent(ElectricityTariffSettingsViewModel.NavigateBackEvent)
                is TariffType.PaymentType -> postEvent(ElectricityTariffSettingsViewModel.NavigateToTariffSelectionEvent)
                TariffType.Unknown -> {
                    // For an unknown type, the error snackbar event is posted first and the close
                    // event second.
                    postEvent(
                        ShowSnackbarEvent(
                            CustomSnackbar.SnackbarConfig(CustomSnackbar.SnackbarType.ERROR, R.string.generic_error)
                        )
                    )
                    close()
                }
            }
        }
    }

    fun applyTariffSettings(electricityTariffSettings: ElectricityTariffSettings) {
        val currency = resProvider.getString(R.string.def_currency)
        // If priceSettings or its type is null, the description and flag keep their current
        // values.
        electricityTariffSettings.priceSettings?.let { priceSettings ->
            priceSettings.type?.let {
                when (it) {
                    PriceType.FIXED -> {
                        // With a fixed price, a non-null feed-in tariff gives the plain feed-in
                        // text and a non-dynamic flag. A null one gives the sliding text and sets
                        // the flag as for dynamic tariffs.
                        if (electricityTariffSettings.feedInTariff != null) {
                            isDynamicTariff.set( false)
                            tariffDescription.set(R.string.electricity_feed_in_tariff)
                        } else {
                            tariffDescription.set(R.string.electricity_sliding_feed_in_tariff)
                            isDynamicTariff.set(true)
                        }
                    }
                    PriceType.DYNAMIC -> {
                        tariffDescription.set(R.string.electricity_variable_feed_in_tariff)
                        isDynamicTariff.set( true)
                    }
                    PriceType.UNKNOWN -> {
                        tariffDescription.set(R.string.electricity_sliding_feed_in_tariff)
                        isDynamicTariff.set( true)
                    }
                }
            }
        }
        electricityTariffSettings.priceSettings?.fixedPrice?.let {
            priceText.set(it.toDouble().toString().formatWithCurrency(currency))
        }
        electricityTariffSettings.feedInTariff?.let {
            // fixedPriceText shows the feed-in tariff and, like priceText, is left unchanged when
            // its value is null.
            fixedPriceText.set(it.toDouble().toString().formatWithCurrency(currency))
        }
    }
}
