/*
 * Backs one legend row of the monitor chart: it turns a ChartSeries's visibility into a selected
 * state and colors, and shows one formatted value for that series. Two MonitorCalculator streams
 * feed it. The per-series subject chosen by selectFlow yields numbers formatted in
 * aggregationUnit. The selected-entry subject yields a Measurement whose matching field
 * extractValue picks, formatted in singleSelectionUnit. Both texts are cached, and the
 * calculator's isLoading flag decides which one reaches valueText, while toggleEntry flips
 * visibility, stores it and asks the chart to redraw.
 */
package app.monitor.chart

import android.content.res.ColorStateList
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.BaseBindingViewModel
import app.energy.subscribeObservable
import energy.unit.PowerUnit
import app.units.Unit
import energy.measurement.Measurement
import energy.measurement.MeasurementValue
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import monitor.cards.MonitorCalculator
import com.bradefen.R

/**
 * aggregationUnit only formats the per-series stream, while singleSelectionUnit both formats the
 * selected Measurement and, through pickUnitValue, picks its power or energy field.
 */
class ChartEntryViewModel(
    val chartEntry: ChartSeries,
    val monitorCalculator: MonitorCalculator,
    val monitorHelper: MonitorHelper,
    private val invalidateChartCallback: () -> kotlin.Unit,
    private val aggregationUnit: Unit,
    private val singleSelectionUnit: Unit
) :
    BaseBindingViewModel(R.layout.layout_monitor_chart_legend_item) {

    /**
     * Starts from chartEntry.isVisible and is re-set from it by toggleEntry and updateValue; its
     * change callback in init recolors the row.
     */
    val selected = ObservableBoolean(chartEntry.isVisible)
    val valueText = ObservableField<String>("-")

    /**
     * Both cached texts start as "-" and keep the last formatted emission of their own stream, so
     * the isLoading callback can swap between them without waiting for new data.
     */
    private var aggregationText = "-"
    private var singleSelectionText = "-"

    /**
     * The series color is used only when the entry is visible; a hidden entry, or a null color,
     * falls back to gray.
     */
    val textColor =
        ObservableField<ColorStateList>(
            monitorHelper.resProvider.getColorStateList(
                (if (chartEntry.isVisible) chartEntry.color else null) ?: R.color.gray
            )
        )
    val tintColor =
        ObservableInt(
            monitorHelper.resProvider.getColor(
                if (chartEntry.isVisible) R.color.busy else R.color.light_gray
            )
        )

    init {
        // ObservableBoolean notifies only when its value really changes, so repeated set calls
        // with the same visibility do not reload colors.
        selected.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

                if (selected.get()) {
                    textColor.set(
                        monitorHelper.resProvider.getColorStateList(
                            chartEntry.color
                        )
                    )
                    tintColor.set(
                        monitorHelper.resProvider.getColor(
                            R.color.busy
                        )
                    )
                } else {
                    textColor.set(monitorHelper.resProvider.getColorStateList(R.color.gray))
                    tintColor.set(
                        monitorHelper.resProvider.getColor(
                            R.color.light_gray
                        )
                    )
                }
            }
        })
        // Everything that must be released with this view model goes into this inherited
        // container, including the listener removal below.
        disposables = CompositeDisposable()
        // The aggregated value is cached on every emission but shown only while isLoading is
        // false.
        disposables?.add(
            selectFlow().subscribeObservable(
                onNext = {
                    aggregationText = monitorHelper.formatWithUnit(it, aggregationUnit)
                    if (!monitorCalculator.getIsLoading().get()) {
                        updateValue(aggregationText)
                    }
                })
        )
        // The selected-entry text is cached on every emission but shown only while isLoading is
        // true.
        disposables?.add(
            monitorCalculator.getSelectedEntrySubject().subscribeObservable(
                onNext = {
                    singleSelectionText = formatValue(it)
                    if (monitorCalculator.getIsLoading().get()) {
                        updateValue(singleSelectionText)
                    }
                })
        )
        // When the flag flips, the text cached for the new state is shown at once, e.g. true
        // brings back the last single-selection text.
        val isLoadingCallback = object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (monitorCalculator.getIsLoading().get()) {
                    updateValue(singleSelectionText)
                } else {
                    updateValue(aggregationText)
                }
            }
        }
        monitorCalculator.getIsLoading().addOnPropertyChangedCallback(isLoadingCallback)
        // The anonymous callback captures this view model, so disposing the container is what
        // detaches it from the calculator's flag.
        disposables?.add(Disposable.fromAction {
            monitorCalculator.getIsLoading().removeOnPropertyChangedCallback(isLoadingCallback)
        })
    }

    /**
     * There is no else branch, so every ChartSeries value needs a branch both here and in
     * extractValue.
     */
    private fun selectFlow() =
        when (chartEntry) {
            ChartSeries.GENERATION -> monitorCalculator.getGenerationSubject()
            ChartSeries.FROM_GRID -> monitorCalculator.getFromGridSubject()
            ChartSeries.FROM_BATTERY -> monitorCalculator.getFromBatterySubject()
            ChartSeries.BATTERY_LEVEL -> monitorCalculator.getBatteryLevelSubject()
            ChartSeries.CONSUMPTION -> monitorCalculator.getConsumptionSubject()
            ChartSeries.INTO_GRID -> monitorCalculator.getIntoGridSubject()
            ChartSeries.INTO_BATTERY -> monitorCalculator.getIntoBatterySubject()
            ChartSeries.SELF_SUFFICIENCY -> monitorCalculator.getAutarkySubject()
        }

    /**
     * A null field, or a series with no value in this Measurement, shows "-" instead of a
     * formatted number.
     */
    private fun formatValue(measurement: Measurement): String {
        val extractedValue = extractValue(measurement)?.let {
            monitorHelper.formatWithUnit(it, singleSelectionUnit)
        }
        return extractedValue ?: "-"
    }

    /**
     * The two percent series read their percentage fields directly and skip pickUnitValue; all
     * other series go through it.
     */
    private fun extractValue(measurement: Measurement): Double? {
        return when (chartEntry) {
            ChartSeries.GENERATION -> pickUnitValue(measurement.generation)
            ChartSeries.FROM_GRID -> pickUnitValue(measurement.fromGrid)
            ChartSeries.FROM_BATTERY -> pickUnitValue(measurement.fromBattery)
            ChartSeries.BATTERY_LEVEL -> measurement.batteryLevelInPercent
            ChartSeries.CONSUMPTION -> pickUnitValue(measurement.consumption)
            ChartSeries.INTO_GRID -> pickUnitValue(measurement.intoGrid)
            ChartSeries.INTO_BATTERY -> pickUnitValue(measurement.intoBattery)
            ChartSeries.SELF_SUFFICIENCY -> measurement.autarkyInPercent
        }
    }

    /**
     * Power in kW is read only when singleSelectionUnit is KILO_WATT. Every other unit reads
     * energy in kWh.
     */
    private fun pickUnitValue(measurementValue: MeasurementValue) =
        if (singleSelectionUnit == PowerUnit.KILO_WATT) measurementValue.powerInKilowatts
        else measurementValue.energyInKwh

    /**
     * Entries that are not clickable ignore taps. Visibility is flipped, stored under the series
     * name, pushed to selected for recoloring, and only then is the chart invalidated, so the
     * redraw reads the new isVisible.
     */
    fun toggleEntry() {
        if (chartEntry.isClickable) {
            chartEntry.isVisible = !chartEntry.isVisible
            monitorHelper.settingsRepository.setLegendSelected(chartEntry.name, chartEntry.isVisible)
            selected.set(chartEntry.isVisible)
            invalidateChartCallback.invoke()
        }
    }

    /**
     * Also re-syncs selected with chartEntry.isVisible, so any value update re-applies colors if
     * visibility changed elsewhere.
     */
    fun updateValue(newValue: String) {
        valueText.set(newValue)
        selected.set(chartEntry.isVisible)
    }
}
