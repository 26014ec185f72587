/*
 * Backs the dynamic tariffs screen by subscribing to electricity price settings. Every settings
 * emission updates the chart's price presentation and launches a coroutine that fetches the tariff
 * forecast. Forecasts are pushed into priceFormatter, while errors go through handleCommonError,
 * which, like the other ErrorStateHandler members, delegates to the LoadingStateDelegate in
 * baseState. The loadingState and refreshing flags are raised before a subscription starts and
 * cleared after each forecast load finishes, whatever its outcome. reloadSettings and retry both
 * restart the settings subscription and differ only in whether refreshing is set first.
 */
package com.bradefen.ui.dynamictariff

import android.graphics.drawable.Drawable
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.tariffs.DynamicTariffsChartItemViewModel
import app.base.EventProvider
import de.ka.jamit.arch.base.BaseViewModel
import app.electricity.PriceType
import app.result.ApiErrorBase
import events.Event
import events.NavigationEvent
import app.binding.adapters.DateTimeFormatter2
import java.time.Clock
import kotlinx.coroutines.launch
import tariffs.forecast.ElectricityPriceSettingsProvider
import tariffs.forecast.GetTariffsForecastUseCase
import tariffs.forecast.TariffsForecastResult
import app.rx.extensions.plusAssign
import resources.ResourceProvider
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import app.energy.subscribeObservable
import io.reactivex.rxjava3.disposables.Disposable

class DynamicTariffsViewModel(
    eventProvider: EventProvider,
    resourcesProvider: ResourceProvider,
    dateTimeFormatter: DateTimeFormatter2,
    clock: Clock,
    private val observeElectricityPriceSettingsUseCase: ElectricityPriceSettingsProvider,
    private val getElectricityPricesUseCase: GetTariffsForecastUseCase
) : BaseViewModel(eventProvider), ErrorStateHandler {

    /**
     * Created with the retry button enabled; isRetryButtonVisible reports the delegate's value.
     */
    private val baseState = LoadingStateDelegate(resourcesProvider, retryButtonVisible = true)

    val hasSettings = ObservableBoolean(false)
    val refreshing = ObservableBoolean(false)
    /**
     * openSettings is passed in as a callback, so the chart item can raise OpenSettingsEvent
     * itself.
     */
    val priceFormatter: DynamicTariffsChartItemViewModel = DynamicTariffsChartItemViewModel(
        dateTimeFormatter, resourcesProvider, clock, this::openSettings)

    val errorLayoutVisibility: ObservableInt
        get() = baseState.loadingProgress

    val loadingState: ObservableBoolean
        get() = baseState.loading

    /**
     * Holds the current settings subscription so the next observeSettings call can dispose it,
     * leaving only one active.
     */
    private var settingsSubscription: Disposable? = null

    init {
        observeSettings()
    }

    /**
     * Each call disposes the previous settings subscription and adds a new one to disposables.
     * The loading flag is set before the subscription starts.
     */
    private fun observeSettings() {
        // The full loading indicator is skipped while a manual refresh is running
        loadingState.set(!refreshing.get())
        settingsSubscription?.dispose()
        // Each emission resets hasSettings to false; only a forecast error in loadPrices sets it
        // back to true.
        val subscription = observeElectricityPriceSettingsUseCase.observeSettings().subscribeObservable(onNext = { result ->
            priceFormatter.updatePricePresentation(result.pricePresentation)
            hasSettings.set(false)
            loadPrices(result.pricePresentation)
            priceFormatter.tooltipData.set(true)
        })
        disposables += subscription
        settingsSubscription = subscription
    }

    private fun loadPrices(pricePresentation: PriceType) {
        // Each emission launches its own load in viewModelScope, so the work is cancelled when the
        // view model is cleared.
        viewModelScope.launch {
            when (val res = getElectricityPricesUseCase()) {
                is TariffsForecastResult.Success -> {
                    priceFormatter.refresh(res.forecast, pricePresentation)
                }
                is TariffsForecastResult.Error -> {
                    hasSettings.set(true)
                    handleCommonError(res.commonError, ::handleEvent)
                }
                is TariffsForecastResult.NotRegistered -> {
                }
            }
            // Runs after every outcome and ends both the full loading indicator and a manual
            // refresh.
            loadingState.set(false)
            refreshing.set(false)
        }
    }

    private fun openSettings() = handleEvent(OpenSettingsEvent)

    fun reloadSettings() {
        // Set before resubscribing so that observeSettings keeps loadingState false for this
        // reload.
        refreshing.set(true)
        observeSettings()
    }

    override fun showGeneralOrNoInternetError(
        error: Throwable,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        @StringRes errorMessageRes: Int?,
    ) = baseState.showGeneralOrNoInternetError(
        error,
        eventHandler,
        showUI,
        showErrorSnackbar,
        errorMessageRes
    )

    override val isRetryButtonVisible: Boolean get() = baseState.isRetryButtonVisible

    override fun handleCommonError(
        error: ApiErrorBase,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        @StringRes errorMessageRes: Int?,
    ) = baseState.handleCommonError(
        error,
        eventHandler,
        showUI,
        showErrorSnackbar,
        errorMessageRes
    )

    override val errorMessage: ObservableField<String> get() = baseState.errorMessage

    override val icon: ObservableField<Drawable> get() = baseState.icon

    override val backgroundDrawable: ObservableField<Drawable>
        get() = baseState.backgroundDrawable

    override val progressVisible: ObservableBoolean get() = baseState.progressVisible

    override fun retry() {
        // Unlike reloadSettings, this leaves refreshing as it is, so the full loading indicator
        // shows unless a refresh is already running.
        observeSettings()
    }

    /**
     * Every OpenSettingsEvent compares equal and shares one constant hash code; toString returns a
     * fixed label.
     */
    object OpenSettingsEvent : NavigationEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenSettingsEvent) return false
            return true
        }

        override fun hashCode(): Int {
            return 1088317674
        }

        override fun toString(): String = "OpenElectricityPriceSettings"
    }
}
