/*
 * Decides which price form the set-price dialog shows and fills it, based on the current tariff
 * type and any new price settings already chosen. updateCanNavigateBack is the entry point: it may
 * set the back flag, then initialize reads the tariff type and sets providerName, isFixedTariff
 * and canNavigateBack before loading the stored tariff settings. Loaded price settings go to the
 * fixed or dynamic child handler according to isFixedTariff, so that flag has to be set before
 * loading. Missing or unusable selections post an error snackbar and close through
 * clearCacheAndClose, which both child handlers also use to finish.
 */
package com.bradefen.ui.electricityTariffSettings.setElectricityPrice

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.base.EventProvider
import com.bradefen.R
import com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsBaseViewModel
import com.bradefen.ui.popupcontent.CustomSnackbar
import kotlinx.coroutines.launch
import resources.ResourceProvider
import snackbar.ShowSnackbarEvent
import snackbar.ShowErrorSnackbarEvent
import app.electricity.tariff.ElectricityProviderOption
import app.electricity.tariff.ElectricityTariffSettings
import app.electricity.tariff.PriceType
import app.tariff.usecase.GetElectricityTariffSettingsUseCase
import app.tariff.usecase.GetElectricityTariffTypeUseCase
import app.tariff.usecase.GetNewElectricityPriceSettingsUseCase
import app.tariff.usecase.SetElectricityDynamicTariffUseCase
import app.tariff.usecase.SetElectricityFixedPriceUseCase
import app.tariff.usecase.SetTempTariffTypeUseCase
import app.tariff.usecase.TariffRefresher
import app.tariff.usecase.TariffType

class SetElectricityPriceViewModel(
    eventProvider: EventProvider,
    val resProvider: ResourceProvider,
    val getNewElectricityPriceSettingsUseCase: GetNewElectricityPriceSettingsUseCase,
    val getElectricityTariffSettingsUseCase: GetElectricityTariffSettingsUseCase,
    setElectricityFixedPriceUseCase: SetElectricityFixedPriceUseCase,
    setElectricityDynamicTariffUseCase: SetElectricityDynamicTariffUseCase,
    clearNewTariffSettingsCacheUseCase: TariffRefresher,
    val getElectricityTariffTypeUseCase: GetElectricityTariffTypeUseCase,
    private val setTempTariffTypeUseCase: SetTempTariffTypeUseCase
) : ElectricityTariffSettingsBaseViewModel(
    eventProvider,
    clearNewTariffSettingsCacheUseCase
) {

    /**
     * Both handlers get this view model as parent and finish through clearCacheAndClose, so either
     * form ends the dialog the same way as the error paths below.
     */
    val dynamicTariffHandler = SetDynamicElectricityPriceItemViewModel(
        setElectricityDynamicTariffUseCase = setElectricityDynamicTariffUseCase,
        closeDialogCallback = ::clearCacheAndClose,
        parent = this
    )

    val fixedTariffHandler = SetFixedElectricityPriceItemViewModel(
        resourcesProvider = resProvider,
        setElectricityFixedPriceUseCase = setElectricityFixedPriceUseCase,
        closeDialogCallback = ::clearCacheAndClose,
        parent = this
    )

    val providerName = ObservableField("")
    val isFixedTariff = ObservableBoolean(true)

    /**
     * Starts false, so until updateCanNavigateBack or initialize sets it, onDismissRequested
     * clears the cache and closes instead of using the base dismiss handling.
     */
    val canNavigateBack = ObservableBoolean(false)

    private fun initialize(calledFromFixedPrice: Boolean) {
        // The tariff type is read in a coroutine, so the observable fields below change only after
        // updateCanNavigateBack has returned.
        viewModelScope.launch {
            when (val tariffType = getElectricityTariffTypeUseCase()) {
                is TariffType.PaymentType -> {
                    // A payment-type tariff always gets the fixed form with the default provider,
                    // and back navigation is disabled whatever the navigation argument said.
                    setTempTariffTypeUseCase(true)

                    canNavigateBack.set(false)

                    providerName.set(
                        PriceType.FIXED.stringRes()?.let { resProvider.getString(it) }
                    )

                    isFixedTariff.set(true)

                    showPriceSettings()
                }

                TariffType.Unknown -> {
                    // With no known tariff type, only a FIXED or DYNAMIC selection can be shown; a
                    // null or other type posts an error and closes.
                    val priceSettings = getNewElectricityPriceSettingsUseCase()

                    when (priceSettings.type) {
                        PriceType.FIXED, PriceType.DYNAMIC -> {
                            canNavigateBack.set(true)
                            showSettingsBasedOnPreviousSelections()
                        }

                        else -> {
                            postEvent(ShowSnackbarEvent(createErrorSnackbar()))
                            clearCacheAndClose()
                        }
                    }
                }

                is TariffType.ContractType -> {
                    setTempTariffTypeUseCase(true)
                    canNavigateBack.set(true)

                    providerName.set(
                        PriceType.FIXED.stringRes()?.let { resProvider.getString(it) }
                    )

                    showSettingsBasedOnPreviousSelections()
                }

                is TariffType.TariffMode -> {
                    // calledFromFixedPrice is true whenever the argument was 0 or 1, so the flag
                    // from the argument is kept: argument 0 leaves canNavigateBack false here,
                    // while any other argument turns it true.
                    if (!calledFromFixedPrice) {
                        canNavigateBack.set(true)
                    }

                    showSettingsBasedOnPreviousSelections()
                }
            }
        }
    }

    private fun applyPriceSettings(
        priceSettings: ElectricityTariffSettings.PriceSettings?,
        provider: String
    ) {
        // isFixedTariff alone picks the handler, so callers set it before loading.
        if (isFixedTariff.get()) {
            // User selected a fixed tariff
            fixedTariffHandler.bindPriceSettings(priceSettings, provider)
        } else {
            // User selected a dynamic tariff
            dynamicTariffHandler.bindPriceSettings(priceSettings, provider)
        }
    }

    private fun showPriceSettings(
        selectedProvider: String = ElectricityProviderOption.DEFAULT_ELECTRICITY_PROVIDER.providerName
    ) {
        viewModelScope.launch {
            // Runs in its own coroutine, so showSettingsBasedOnPreviousSelections returns before
            // the settings are bound.
            when (val result = getElectricityTariffSettingsUseCase()) {
                is GetElectricityTariffSettingsUseCase.Result.Success -> {
                    applyPriceSettings(
                        result.electricityTariffSettings.priceSettings,
                        selectedProvider
                    )
                }

                is GetElectricityTariffSettingsUseCase.Result.Error -> {
                    // On failure the chosen form is still bound with null settings and the
                    // selected provider before the error snackbar is posted.
                    applyPriceSettings(null, selectedProvider)
                    postEvent(
                        event = ShowErrorSnackbarEvent(
                            config = createErrorSnackbar()
                        )
                    )
                }
            }
        }
    }

    private suspend fun showSettingsBasedOnPreviousSelections() {
        val priceSettings = getNewElectricityPriceSettingsUseCase()

        // A null type gives a null label and makes isFixedTariff false, so the dynamic form is
        // chosen.
        providerName.set(priceSettings.type?.stringRes()?.let { resProvider.getString(it) })
        isFixedTariff.set(priceSettings.type == PriceType.FIXED)

        // The stored provider replaces the default one; without a provider nothing is loaded and
        // the dialog closes with an error.
        priceSettings.provider?.let { showPriceSettings(it) } ?: run {
            postEvent(ShowSnackbarEvent(createErrorSnackbar()))
            clearCacheAndClose()
        }
    }

    override fun onDismissRequested() {
        // When back navigation is not allowed, a dismiss request still ends the dialog, but only
        // after the cached settings are cleared.
        if (canNavigateBack.get()) {
            super.onDismissRequested()
        } else {
            clearCacheAndClose()
        }
    }

    private fun createErrorSnackbar(): CustomSnackbar.SnackbarConfig {
        return CustomSnackbar.SnackbarConfig(
            type = CustomSnackbar.SnackbarType.ERROR,
            stringRes = R.string.something_went_wrong
        )
    }

    // A null value leaves the current back navigation state unchanged.
    fun updateCanNavigateBack(canNavigateBack: Boolean?) {
        canNavigateBack?.let { this.canNavigateBack.set(it) }

        // Any non-null value counts as coming from the fixed-price path, which stops the
        // TariffMode branch from overriding the flag just set.
        initialize(calledFromFixedPrice = canNavigateBack != null)
    }
}
