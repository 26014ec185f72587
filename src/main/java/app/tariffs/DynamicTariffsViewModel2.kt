/*
 * Turns a price forecast into chart data for one day and into the price, unit and time-range texts
 * for the selected chart point. loadForecast first caches the prices and averages, keyed by the
 * dates yesterday, today and tomorrow taken from the clock. loadChartData then reads one day from
 * that cache, publishes it to chartData and refreshes the texts. Until loadForecast has run, the
 * cache is null and every chart comes out empty. After that, changes to selectedEntry update the
 * texts only while autoUpdate is true.
 */
package app.tariffs

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.binding.adapters.DateTimeFormatter2
import app.electricity.ElectricityPrices
import app.electricity.PriceType
import app.units.ElectricityCostUnit
import app.prices.PricesWindow as TariffForecast
import app.measurement.Measurement
import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.TreeMap
import com.github.mikephil.charting.data.Entry

class DynamicTariffsViewModel2(
    private val dateTimeFormatter: DateTimeFormatter2,
    private val clock: Clock
) {
    /**
     * Determines whether the values associated with the selected entry should be automatically updated.
     */
    val autoUpdate = ObservableBoolean(false)

    /**
     * Contains the chart data to be displayed in the chart.
     */
    val chartData = ObservableField(DynamicTariffsChartData())

    /**
     * Represents the currently selected chart entry in the expanded chart.
     * Changes to this value trigger updates to the following fields:
     * - [priceText]
     * - [unitText]
     * - [rangeText]
     *
     * Updates are only applied if [autoUpdate] is set to `true`.
     */
    val selectedEntry = ObservableField<Entry?>().apply {
        // ObservableField.set notifies only when the stored value changes, so setting the same
        // entry again does not run this callback.
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                // get() resolves through the apply receiver to selectedEntry itself, not to the
                // observable parameter.
                val entry = get()
                if (autoUpdate.get()) {
                    // A plain Entry that is not a DynamicTariffsChartEntry casts to null, so the
                    // day's average is shown instead.
                    updateSelection(entry as? DynamicTariffsChartEntry)
                }
            }
        })
    }

    /**
     * Displays the price of the selected chart entry as a formatted string.
     */
    val priceText = ObservableField<String?>("")

    /**
     * Displays the unit of the selected chart entry as a formatted string.
     */
    val unitText = ObservableField<String?>("")

    /**
     * Displays the time range of the selected chart entry as a formatted string.
     */
    val rangeText = ObservableField<String?>("")

    /**
     * Written only by loadForecast.
     */
    private var pricesCache: ElectricityPrices? = null

    /**
     * For example, an entry at 13:00 on an hourly chart gives the range 13:00..14:00. With no
     * entry, the texts show the day's average prefixed with "ø", and the range is empty.
     */
    private fun updateSelection(selectedEntry: DynamicTariffsChartEntry?) {
        // Charts with fewer than two points have a null duration, so the range collapses to
        // start..start.
        val duration = chartData.get()?.duration ?: Duration.ZERO
        if (selectedEntry != null) {
            priceText.set(selectedEntry.price.formatWithUnit())
            unitText.set(selectedEntry.price.unit.symbol)
            rangeText.set(dateTimeFormatter.formatTimeRange(selectedEntry.time..(selectedEntry.time + duration)))
        } else {
            // chartData starts non-null, and loadChartData only ever sets non-null values.
            val averagePrice = chartData.get()!!.averagePrice
            // With no average, the price text is just "ø" and the unit text is null.
            priceText.set("ø${averagePrice?.formatWithUnit() ?: ""}")
            unitText.set(averagePrice?.unit?.symbol)
            rangeText.set("")
        }
    }

    /**
     * Keys each tariff by its whole hour, so a later duplicate hour overwrites an earlier one.
     * LocalTime.of throws for hours outside 0..23. Returns null when the forecast has no hourly
     * prices for that day.
     */
    private fun buildPricesMap(
        forecast: TariffForecast,
        pricePresentation: PriceType,
        day: TariffForecast.Day
    ): TreeMap<LocalTime, Measurement<ElectricityCostUnit>>? {
        return forecast.getHourlyPrices(day)
            ?.map { tariff ->
                LocalTime.of(tariff.hour, 0) to
                    if (pricePresentation == PriceType.NET) tariff.netPrice else tariff.grossPrice
            }?.let { entries ->
                TreeMap<LocalTime, Measurement<ElectricityCostUnit>>().apply {
                    entries.forEach { entry ->
                        put(entry.first, entry.second)
                    }
                }
            }
    }

    fun loadChartData(day: TariffForecast.Day): DynamicTariffsChartData {
        // Reading the clock once keeps the date and the colouring time consistent with each other.
        val localDateTimeNow = LocalDateTime.now(clock)
        return when (day) {
            TariffForecast.Day.YESTERDAY -> {
                DynamicTariffsChartData(
                    pricesMap = pricesCache?.pricesByDate?.get(localDateTimeNow.toLocalDate().minusDays(1)),
                    colorFrom = null,
                    averagePrice = pricesCache?.averagePrices?.get(localDateTimeNow.toLocalDate().minusDays(1))
                )
            }

            // Today is coloured from the current time onward, tomorrow from midnight, and
            // yesterday not at all.
            TariffForecast.Day.TODAY -> {
                DynamicTariffsChartData(
                    pricesMap = pricesCache?.pricesByDate?.get(localDateTimeNow.toLocalDate()),
                    colorFrom = localDateTimeNow.toLocalTime(),
                    averagePrice = pricesCache?.averagePrices?.get(localDateTimeNow.toLocalDate()),
                )
            }

            TariffForecast.Day.TOMORROW -> {
                DynamicTariffsChartData(
                    pricesMap = pricesCache?.pricesByDate?.get(localDateTimeNow.toLocalDate().plusDays(1)),
                    colorFrom = LocalTime.MIN,
                    averagePrice = pricesCache?.averagePrices?.get(localDateTimeNow.toLocalDate().plusDays(1)),
                )
            }

            else -> DynamicTariffsChartData()
        }.also {
            // The chart must be published first, because updateSelection reads the new duration
            // and average from chartData.
            chartData.set(it)
            // The selection is kept when switching days, and the texts are recomputed here
            // whatever the value of autoUpdate.
            updateSelection(selectedEntry.get() as? DynamicTariffsChartEntry)
        }
    }

    /**
     * Dates are fixed when this runs. If the date changes before loadChartData is called, its
     * lookups miss and it returns null prices.
     */
    fun loadForecast(tariffForecast: TariffForecast, pricePresentation: PriceType) {
        // Normalizing all prices to today
        val today = LocalDate.now(clock)
        // Function references that take (forecast, day) and return that day's average for the
        // chosen presentation.
        val averagePriceCalculator = when (pricePresentation) {
            PriceType.GROSS -> TariffForecast::getAverageGrossPrice
            PriceType.NET -> TariffForecast::getAverageNetPrice
        }
        // Replaces the whole cache each time; a day with no prices is stored as a null map.
        pricesCache = ElectricityPrices(
            pricesByDate = mapOf(
                today.minusDays(1) to buildPricesMap(tariffForecast, pricePresentation, TariffForecast.Day.YESTERDAY),
                today to buildPricesMap(tariffForecast, pricePresentation, TariffForecast.Day.TODAY),
                today.plusDays(1) to buildPricesMap(tariffForecast, pricePresentation, TariffForecast.Day.TOMORROW)
            ),
            averagePrices = mapOf(
                today.minusDays(1) to averagePriceCalculator.invoke(tariffForecast, TariffForecast.Day.YESTERDAY),
                today to averagePriceCalculator.invoke(tariffForecast, TariffForecast.Day.TODAY),
                today.plusDays(1) to averagePriceCalculator.invoke(tariffForecast, TariffForecast.Day.TOMORROW),
            )
        )
    }
}
