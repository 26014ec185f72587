/*
 * Drives a data-bound tariff item: loadTariffData fetches the tariff settings and branches on the
 * price type, and for a dynamic tariff it subscribes to the price settings stream, whose collector
 * fetches a forecast on each emission, fills the chart and selects the current hour's price.
 * Visibility flags and summary text live in ElectricityTariffItemState, and price text, unit and
 * chart data live in DynamicTariffsViewModel2; most public properties are getters that return
 * those same observable instances. Coroutines run in the parent's viewModelScope and navigation or
 * dialog events are posted through the parent. dynamicPriceSelected must be set before
 * applyPriceSettingsToViews runs, because that method reads it.
 */
package calveLin

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.base.BaseBindingViewModel
import com.github.mikephil.charting.data.Entry
import com.bradefen.R
import com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogConfig
import com.bradefen.ui.commonDialogs.bottomSheet.ButtonConfiguration
import com.bradefen.ui.electricityTariffSettings.SetElectricityTariffButtonItem
import com.bradefen.ui.main.MainActivity
import de.ka.jamit.arch.base.BaseViewModel
import app.result.ApiErrorBase
import events.NavigationEvent
import tariffs.forecast.ElectricityPriceSettingsProvider
import tariffs.forecast.ElectricityPriceSettingsResult
import tariffs.forecast.GetTariffsForecastUseCase
import tariffs.forecast.TariffsForecastResult
import app.binding.adapters.DateTimeFormatter2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import app.measurement.Measurement
import app.prices.PricesWindow
import app.electricity.PriceType as PricePresentation
import resources.ResourceProvider
import app.electricity.tariff.ElectricityTariffSettings
import app.electricity.tariff.PriceType
import app.tariff.usecase.GetElectricityTariffSettingsUseCase
import app.tariffs.DynamicTariffsChartData
import app.tariffs.DynamicTariffsChartEntry
import app.tariffs.DynamicTariffsViewModel2
import app.units.ElectricityCostUnit
import java.time.Clock
import java.time.Instant
import java.time.LocalTime
import java.time.temporal.ChronoUnit

class ElectricityTariffOverviewItemViewModel(
    private val resProvider: ResourceProvider,
    private val dateTimeFormatter: DateTimeFormatter2,
    val getElectricityTariffSettingsUseCase: GetElectricityTariffSettingsUseCase,
    val getTariffsForecastUseCase: GetTariffsForecastUseCase,
    val observeElectricityPriceSettingsUseCase: ElectricityPriceSettingsProvider,
    val clock: Clock,
    private val parent: BaseViewModel,
    onSetElectricityTariffClicked: () -> Unit
) : BaseBindingViewModel(R.layout.layout_power_pilot_electricity_tariff_overview),
    SummaryTextProvider {
    /**
     * Owns the visibility flags and summary text; the forwarding properties below return these
     * exact objects, so a set through either name changes the same field.
     */
    private val itemState = ElectricityTariffItemState(resProvider)
    /**
     * Supplies the autoUpdate flag used as dynamicPriceSelected, plus the price and unit text,
     * chart data and selected entry.
     */
    private val priceChartState = DynamicTariffsViewModel2(dateTimeFormatter, clock)

    val tariffSettingsAction = SetElectricityTariffButtonItem(
        buttonHasStartIcon = true,
        onSetElectricityTariffClicked = onSetElectricityTariffClicked
    )

    override val summaryText: ObservableField<String>
        get() = itemState.summaryText

    val chevronVisible: ObservableBoolean
        get() = itemState.chevronVisible

    val loadingVisible: ObservableBoolean
        get() = itemState.loadingVisible

    /**
     * The chart state's own autoUpdate observable, so marking the tariff dynamic here sets that
     * flag on the chart state as well.
     */
    val dynamicPriceSelected: ObservableBoolean
        get() = priceChartState.autoUpdate
    val subtitle = ObservableField("")

    /**
     * The item state's dynamicTariffActive flag, which setShowRightArrowIcon reads to decide
     * chevron visibility.
     */
    val placeholderVisible: ObservableBoolean
        get() = itemState.dynamicTariffActive

    val primaryVisible: ObservableBoolean
        get() = itemState.primaryVisible

    val contentVisible: ObservableBoolean
        get() = itemState.contentVisible

    val priceVisible: ObservableBoolean
        get() = itemState.priceVisible

    val arrowVisible: ObservableBoolean
        get() = itemState.arrowVisible

    val unitText: ObservableField<String?>
        get() = priceChartState.unitText

    val priceText: ObservableField<String?>
        get() = priceChartState.priceText

    val chartData: ObservableField<DynamicTariffsChartData>
        get() = priceChartState.chartData

    val chartSelection: ObservableField<Entry?>
        get() = priceChartState.selectedEntry

    private fun showNoTariffState() {
        placeholderVisible.set(true)
        dynamicPriceSelected.set(false)
        // Runs after placeholderVisible is set to true, so the item state hides the chevron, which
        // it shows only while that flag is false.
        setShowRightArrowIcon(false)
    }

    /**
     * Formats the current hour and the hour one hour later and joins them with " - ", for the
     * dynamic subtitle.
     */
    private fun timeRangeText(): String {
        val startTimeText = dateTimeFormatter
            .formatInstantHour(Instant.now())
        val endTimeText = dateTimeFormatter
            .formatInstantHour(
                Instant.now().plus(1, ChronoUnit.HOURS)
            )
        return "$startTimeText - $endTimeText"
    }

    /**
     * Holds the running price settings subscription so the next loadDynamicPriceData call can
     * cancel it before starting another.
     */
    private var dynamicPriceJob: Job? = null

    private fun loadDynamicPriceData() {
        dynamicPriceJob?.cancel()
        // Tied to the parent's scope, so the subscription ends with the parent; collect suspends
        // until the stream completes.
        dynamicPriceJob = parent.viewModelScope.launch {
            observeElectricityPriceSettingsUseCase.observeSettings()
                .asFlow()
                .collect(DynamicPriceCollector())
            // Reached only when the stream completes normally; a cancelled job throws out of
            // collect and skips this line.
            contentVisible.set(false)
        }
    }

    private fun openTariffSettings() {
        parent.postEvent(TariffSettingsNavigation)
    }

    private fun applyPriceSettingsToViews(priceSettings: ElectricityTariffSettings.PriceSettings) {
        // dynamic prices show the current time range in the subtitle
        if (dynamicPriceSelected.get()) {
            // The localized pattern receives the hour range from timeRangeText.
            subtitle.set(
                String.format(resProvider.getString(R.string.electricity_tariff_subtitle), timeRangeText())
            )
        } else {
            subtitle.set(
                resProvider.getString(R.string.electricity_tariff_subtitle_fixed)
            )
        }

        // fixed price is only needed when is no dynamic tariff selected
        val fixedPrice = priceSettings.fixedPrice?.let {
            // A fixed price is wrapped as a measurement in cents per kilowatt hour; without one,
            // fixedPrice stays null.
            Measurement(it, ElectricityCostUnit.CENT_PER_KILO_WATT_HOUR)
        }
        // Empty for a dynamic tariff or a missing fixed price; otherwise the fixed price is
        // formatted with formatNumber(2).
        priceText.set(
            if (!dynamicPriceSelected.get() && fixedPrice != null) {
                fixedPrice.formatNumber(2)
            } else {
                ""
            }
        )
        // Set whether or not the tariff is dynamic, and null when there is no fixed price.
        unitText.set(fixedPrice?.unit?.symbol)
    }

    fun presentationForDay(day: PricesWindow.Day) =
        priceChartState.loadChartData(day)

    /**
     * A dynamic tariff wins over the primary view; when neither flag is set the click does
     * nothing.
     */
    fun onTariffClick() {
        when {
            // dynamic price is selected -> go to tariff settings
            dynamicPriceSelected.get() -> openTariffSettings()

            // primary view is visible -> load data
            primaryVisible.get() -> startTariffLoad()
        }
    }

    /**
     * Start loading the electricity rate data and update visibilities.
     */
    fun startTariffLoad() {
        // Setting this triggers the item state's listener, which recomputes priceVisible as false
        // while content is visible.
        contentVisible.set(true)
        // forceUpdate is passed to the settings use case so this load is not limited to an earlier
        // result.
        loadTariffData(forceUpdate = true)
    }

    /**
     * Load the tariff settings and update the item.
     */
    fun loadTariffData(forceUpdate: Boolean = false) {
        // Each DYNAMIC result starts a new collection in loadDynamicPriceData. The earlier collection
        // is cancelled first.
        parent.viewModelScope.launch {
            when (val result = getElectricityTariffSettingsUseCase(forceUpdate)) {
                is GetElectricityTariffSettingsUseCase.Result.Success -> {
                    val tariffSettings = result.electricityTariffSettings
                    val priceSettings = tariffSettings.priceSettings
                    // Null price settings count as UNKNOWN, so in the DYNAMIC and FIXED branches
                    // priceSettings is never null.
                    when (priceSettings?.type ?: PriceType.UNKNOWN) {
                        // no known tariff type
                        PriceType.UNKNOWN -> showNoTariffState()

                        // load the dynamic price
                        PriceType.DYNAMIC -> {
                            // Set before the two calls below, since applyPriceSettingsToViews
                            // reads it to choose the subtitle and to blank the fixed price.
                            dynamicPriceSelected.set(true)
                            loadDynamicPriceData()
                            priceSettings?.let { applyPriceSettingsToViews(it) }
                        }

                        // fixed price selected -> set price data
                        PriceType.FIXED -> {
                            dynamicPriceSelected.set(false)
                            // Hides the arrow; the chevron then follows the current
                            // placeholderVisible value.
                            setShowRightArrowIcon(false)
                            priceSettings?.let { applyPriceSettingsToViews(it) }
                        }
                    }
                }
                // show the error
                is GetElectricityTariffSettingsUseCase.Result.Error -> showError(result.commonError)
            }
        }
    }

    /**
     * Updates the tariff data for displaying on the UI.
     * @param tariffForecast The tariffForecast model containing the price data.
     * @param pricePresentation The type of price presentation to be displayed.
     */
    fun updateForecast(
        tariffForecast: PricesWindow,
        pricePresentation: PricePresentation
    ) {
        priceChartState.loadForecast(tariffForecast, pricePresentation)
    }

    /**
     * Show the bottom sheet dialog describing the tariff information.
     */
    fun showTariffInfoDialog() {
        val dialogTitle = resProvider.getString(R.string.electricity_tariffs_title)
        val dialogMessage = resProvider.getString(R.string.electricity_tariffs_info)
        // Only the OK button is visible; the dialog is shown by posting the config through the
        // parent.
        val dialogConfig = BottomSheetDialogConfig(
            dialogTitle,
            dialogMessage,
            null,
            null,
            ButtonConfiguration(R.string.ok, true),
            ButtonConfiguration(isVisible = false), // Hide negative button
            hasLongTitle = true
        )
        parent.postEvent(MainActivity.ShowBottomSheetEvent(dialogConfig))
    }

    /** Show the unavailable state for electricity prices. */
    fun showPriceUnavailable() {
        // Reuses the loading state, which sets the summary to the loading string and hides the
        // primary view and chevron.
        itemState.showLoading()
    }

    /** Update the UI to present an error to the user. */
    fun showError(error: ApiErrorBase) {
        itemState.showError(error)
    }

    /** Update the arrow visibility flag and the related visibility flags. */
    fun setShowRightArrowIcon(showRightArrowIcon: Boolean) {
        itemState.setShowRightArrowIcon(showRightArrowIcon)
    }

    /**
     * Posted by openTariffSettings for whichever receiver of the parent's events handles
     * navigation.
     */
    object TariffSettingsNavigation : NavigationEvent()

    /**
     * Handles each price settings emission in turn, because collect waits for emit to return
     * before taking the next value.
     */
    internal inner class DynamicPriceCollector : FlowCollector<ElectricityPriceSettingsResult> {
        override suspend fun emit(result: ElectricityPriceSettingsResult) {
            val currentPricePresentation = result.pricePresentation
            // A new forecast is fetched on every emission; only the price presentation comes from
            // the settings result.
            when (val forecastResult = getTariffsForecastUseCase()) {
                is TariffsForecastResult.Success -> {
                    val priceForecast = forecastResult.forecast

                    // set flags to show dynamic price info
                    placeholderVisible.set(false)
                    // placeholderVisible is cleared first, so this call shows the chevron as well
                    // as the arrow.
                    setShowRightArrowIcon(true)
                    // update the chart state with the forecast
                    updateForecast(priceForecast, currentPricePresentation)

                    // select current price if available
                    presentationForDay(PricesWindow.Day.TODAY)
                    // Uses the injected clock and drops the minutes to get the chart key, for
                    // example 14:37 becomes 14:00.
                    val currentTime = LocalTime.now(clock)
                    val nearestPrice = LocalTime.of(currentTime.hour, 0)
                    val pricesForToday = priceForecast.getHourlyPrices(PricesWindow.Day.TODAY)
                    // A null or empty hourly list for today switches the item to the loading state
                    // instead of selecting a price.
                    if (pricesForToday.isNullOrEmpty()) {
                        // show unavailable state
                        showPriceUnavailable()
                    } else {
                        // chartData must be non-null here after updateForecast and
                        // presentationForDay, because !! throws otherwise; an hour missing from
                        // pricesMap leaves the selection unchanged.
                        val measurement = chartData.get()!!.pricesMap?.get(nearestPrice)
                        if (measurement != null) {
                            chartSelection.set(
                                DynamicTariffsChartEntry(
                                    nearestPrice,
                                    measurement
                                )
                            )
                        }
                    }
                }

                is TariffsForecastResult.Error -> showError(forecastResult.commonError)

                // not registered, show no tariff
                TariffsForecastResult.NotRegistered -> showNoTariffState()
            }
        }
    }
}
