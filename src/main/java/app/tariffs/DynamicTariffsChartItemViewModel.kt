/*
 * Backs the electricity price card. It owns a `DynamicTariffsViewModel2` and exposes that model's
 * chart data, selection and texts. It adds yesterday, today and tomorrow tabs and empty-state
 * flags. `refresh` loads a forecast and then re-evaluates the selected tab. Each change to
 * `selectedTab` triggers `updateTabState`, which asks the chart model for that day's data. If the
 * day has no prices, it switches the empty-state flag and picks description strings for that day.
 */
package app.tariffs

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.BaseBindingViewModel
import app.binding.adapters.DateTimeFormatter2
import app.electricity.PriceType
import app.prices.PricesWindow
import app.prices.PricesWindow.Day
import resources.ResourceProvider
import com.bradefen.R
import viewmodels.TabViewModel
import java.time.Clock

/**
 * As a data class, equality and hash use only the four constructor properties, including the
 * lambda; none of the observable state takes part.
 */
data class DynamicTariffsChartItemViewModel(
    private val dateTimeFormatter: DateTimeFormatter2,
    private val resourcesProvider: ResourceProvider,
    private val clock: Clock,
    val onClickSettings: () -> Unit
) : BaseBindingViewModel(R.layout.item_electricity_price_card) {

    /**
     * The chart model is created here and not shared, so every getter below reads this instance.
     */
    private val chartViewModel = DynamicTariffsViewModel2(dateTimeFormatter, clock)
    val chartData get() = chartViewModel.chartData
    val selectedEntry get() = chartViewModel.selectedEntry
    /**
     * Stays empty until `updatePricePresentation` is called.
     */
    val priceLabel: ObservableField<String> = ObservableField("")

    val firstLabel get() = chartViewModel.rangeText
    val secondLabel get() = chartViewModel.unitText
    val priceText get() = chartViewModel.priceText

    /**
     * The list order must match the index mapping in `updateTabState`: 0 is yesterday, 1 is today,
     * 2 is tomorrow.
     */
    val tabs = listOf(
        TabViewModel(resourcesProvider.getString(R.string.prices_chart_tab_yesterday)),
        TabViewModel(resourcesProvider.getString(R.string.prices_chart_tab_today)),
        TabViewModel(resourcesProvider.getString(R.string.prices_chart_tab_tomorrow))
    )
    /**
     * `ObservableInt` notifies only when the value actually changes, so the initial value does not
     * run `updateTabState`. The empty-state fields keep their defaults until a tab change or
     * `refresh`.
     */
    val selectedTab: ObservableInt =
        ObservableInt(DEFAULT_SELECTED_TAB).apply {
            addOnPropertyChangedCallback(SelectedTabObserver(this, this@DynamicTariffsChartItemViewModel))
        }
    /**
     * Set to true when the selected day has no prices, and false otherwise.
     */
    val isContentVisible = ObservableBoolean(false)
    val tabDescription = ObservableInt(R.string.prices_chart_no_data_description)
    val tabSubtitle = ObservableInt(R.string.prices_chart_no_data_default_description)

    val tooltipData get() = chartViewModel.autoUpdate

    /**
     * Runs `loadChartData` again on every call, including each tab change.
     */
    fun getDayData(day: Day): DynamicTariffsChartData {
        return chartViewModel.loadChartData(day)
    }

    private class SelectedTabObserver(
        private val selectedTab: ObservableInt,
        private val viewModel: DynamicTariffsChartItemViewModel
    ) : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Reads the current value and ignores `sender` and `propertyId`.
            val tabIndex = selectedTab.get()
            this.viewModel.updateTabState(tabIndex)
        }
    }

    private fun updateTabState(tabIndex: Int) {
        val day = when (tabIndex) {
            0 -> Day.YESTERDAY
            1 -> Day.TODAY
            2 -> Day.TOMORROW
            else -> throw UnsupportedOperationException("Unknown tab index: $tabIndex")
        }
        // With no prices, tab 2 shows the tomorrow-wait subtitle, tab 0 shows the recent-past
        // subtitle, and tab 1 shows the not-yet-available subtitle. When prices exist only the
        // flag changes, and the description and subtitle keep their last values.
        if (getDayData(day).isPricesEmpty) {
            isContentVisible.set(true)
            if (tabIndex == 2) {
                tabDescription.set(R.string.prices_chart_no_data_description)
                tabSubtitle.set(R.string.prices_chart_no_data_please_wait_for_tomorrow_prices_description)
            } else {
                tabDescription.set(R.string.prices_chart_no_data_current_info_description)
                tabSubtitle.set(
                    if (tabIndex == 0) {
                        R.string.prices_chart_no_data_recent_past_description
                    } else {
                        R.string.prices_chart_no_data_not_yet_available_description
                    }
                )
            }
        } else {
            isContentVisible.set(false)
        }
    }

    fun updateForecast(tariffForecast: PricesWindow, pricePresentation: PriceType) {
        this.chartViewModel.loadForecast(tariffForecast, pricePresentation)
    }

    fun updatePricePresentation(pricePresentation: PriceType) {
        val priceLabel = when (pricePresentation) {
            PriceType.GROSS -> this.resourcesProvider.getString(R.string.prices_chart_price_label_gross)
            PriceType.NET -> this.resourcesProvider.getString(R.string.prices_chart_price_label_net)
            else -> ""
        }
        this.priceLabel.set(priceLabel)
    }

    fun refresh(tariffForecast: PricesWindow, pricePresentation: PriceType) {
        // The forecast must be loaded first so the tab check sees the new data.
        updateForecast(
            tariffForecast,
            pricePresentation
        )
        updateTabState(selectedTab.get())
    }

    companion object {
        /**
         * Index 1, the today tab.
         */
        private const val DEFAULT_SELECTED_TAB = 1
    }
}
