/*
 * Drives the tariff settings screen. It loads the settings on creation and again on every true
 * signal from the update notifier, then binds the result into the price card and the title row, or
 * raises the error flags on failure. Loading and error state live in a LoadingStateDelegate, and
 * the ErrorStateHandler members simply expose its fields. The card's button calls back into
 * setElectricityTariffOrFixedPrice, which fetches the current tariff type and emits the navigation
 * event the fragment turns into a route.
 */
package com.bradefen.ui.electricityTariffSettings

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.base.EventProvider
import com.bradefen.ui.commonViews.ValueRowViewModel
import com.bradefen.ui.popupcontent.CustomSnackbar
import de.ka.jamit.arch.base.BaseViewModel
import app.result.ApiErrorBase
import events.Event
import events.NavigationEvent
import kotlinx.coroutines.launch
import app.measurement.Measurement
import app.tariff.ElectricityTariffUpdateNotifier
import resources.ResourceProvider
import snackbar.ShowSnackbarEvent
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import app.electricity.tariff.ElectricityTariffSettings
import app.units.ElectricityCostUnit
import app.tariff.usecase.GetElectricityTariffSettingsUseCase
import app.tariff.usecase.GetElectricityTariffTypeUseCase
import app.tariff.usecase.TariffType
import com.bradefen.R

class ElectricityTariffSettingsViewModel(
    eventProvider: EventProvider,
    private val resProvider: ResourceProvider,
    val electricityTariffSettingsUseCase: GetElectricityTariffSettingsUseCase,
    val getElectricityTariffTypeUseCase: GetElectricityTariffTypeUseCase,
    private val electricityTariffUpdateNotifier: ElectricityTariffUpdateNotifier
) : BaseViewModel(eventProvider), ErrorStateHandler {

    /**
     * Owns loading, retry and error presentation; the overrides below pass straight through to it.
     */
    private val baseDelegate = LoadingStateDelegate(resProvider)
    val baseLoading: ObservableBoolean
        get() = baseDelegate.loading
    override val isRetryButtonVisible: Boolean
        get() = baseDelegate.isRetryButtonVisible
    override val backgroundDrawable: ObservableField<Drawable>
        get() = baseDelegate.backgroundDrawable
    /**
     * Kept apart from baseLoading: only reload sets it true, and either load result clears it.
     */
    val isLoading = ObservableBoolean(false)
    val baseLayoutState: ObservableInt
        get() = baseDelegate.loadingProgress
    /**
     * Set on a failed load, cleared on a successful one.
     */
    val isError = ObservableBoolean(false)
    override val icon: ObservableField<Drawable>
        get() = baseDelegate.icon
    override val errorMessage: ObservableField<String>
        get() = baseDelegate.errorMessage
    override val progressVisible: ObservableBoolean
        get() = baseDelegate.progressVisible

    override fun retry() = baseDelegate.retry()
    override fun showGeneralOrNoInternetError(
        error: Throwable,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?
    ) = baseDelegate.showGeneralOrNoInternetError(
        error,
        eventHandler,
        showUI,
        showErrorSnackbar,
        errorMessageRes
    )

    override fun handleCommonError(
        error: ApiErrorBase,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?
    ) = baseDelegate.handleCommonError(error, eventHandler, showUI, showErrorSnackbar, errorMessageRes)

    /**
     * Declared above the init block, so it exists before the first load binds into it. The
     * function reference routes the card's clicks to the tariff-type check.
     */
    val tariffSettingsItem = ElectricityTariffSettingsItem(resProvider, ::setElectricityTariffOrFixedPrice)
    /**
     * After a load that carries a feed-in tariff, its value becomes that tariff, formatted.
     */
    val titleText = ValueRowViewModel(R.string.set_new_tariff)

    object ShowPriceSettingsEvent : NavigationEvent()
    object OpenSetPriceDialogEvent : NavigationEvent()
    object NavigateBackEvent : NavigationEvent()
    object NavigateToTariffSelectionEvent : NavigationEvent()

    fun onSetPriceClicked() {
        handleEvent(OpenSetPriceDialogEvent)
    }

    init {
        // The first load uses refresh set to false; only reload asks for a refresh.
        loadData(false)
        // Reload whenever the tariff was updated elsewhere
        viewModelScope.launch {
            // Collection lasts as long as viewModelScope, and false emissions are ignored.
            electricityTariffUpdateNotifier.observeUpdates().collect {
                if (it) {
                    loadData(false)
                }
            }
        }
    }

    fun loadData(refresh: Boolean) {
        // Each call starts its own coroutine. On success the settings are bound. On failure both
        // loading flags are cleared, isError is set and the error goes to the delegate, with
        // events routed through handleEvent.
        viewModelScope.launch {
            val result = electricityTariffSettingsUseCase(refresh)
            when (result) {
                is GetElectricityTariffSettingsUseCase.Result.Success -> {
                    bindTariffSettings(result.electricityTariffSettings)
                }

                is GetElectricityTariffSettingsUseCase.Result.Error -> {
                    baseLoading.set(false)
                    isLoading.set(false)
                    isError.set(true)
                    handleCommonError(result.commonError, ::handleEvent)
                }
            }
        }
    }

    fun reload() {
        // Set before loading starts so the indicator is on while the refreshed load runs.
        isLoading.set(true)
        loadData(true)
    }

    // Opens the screen that fits the current tariff type
    private fun setElectricityTariffOrFixedPrice() {
        viewModelScope.launch {
            val tariffType = getElectricityTariffTypeUseCase()

            // ContractType sends NavigateBackEvent, which the fragment routes to settings. Unknown
            // shows a general error snackbar instead of navigating.
            when (tariffType) {
                is TariffType.TariffMode -> {
                    handleEvent(ShowPriceSettingsEvent)
                }

                is TariffType.ContractType -> {
                    handleEvent(NavigateBackEvent)
                }

                is TariffType.PaymentType -> {
                    handleEvent(NavigateToTariffSelectionEvent)
                }

                TariffType.Unknown -> {
                    handleEvent(ShowSnackbarEvent(CustomSnackbar.SnackbarConfig(
                        type = CustomSnackbar.SnackbarType.ERROR,
                        stringRes = R.string.error_general_toast
                    )))
                }
            }
        }
    }

    /**
     * Clears every loading and error flag before binding. A null priceSettings still reaches the
     * card, which then marks itself as having no settings.
     */
    private fun bindTariffSettings(setting: ElectricityTariffSettings) {
        baseLoading.set(false)
        isLoading.set(false)
        isError.set(false)
        tariffSettingsItem.bindPriceSettings(setting.priceSettings)

        // Without a feed-in tariff the title row keeps its previous value. A value of 8 becomes a
        // two-decimal figure in cents per kilowatt hour.
        setting.feedInTariff?.let {
            val entryMeasurement = Measurement(
                value = it.toDouble(),
                unit = ElectricityCostUnit.CENT_PER_KILO_WATT_HOUR
            ).formatWithUnit(2)
            titleText.update(entryMeasurement)
        }
    }

    companion object
}
