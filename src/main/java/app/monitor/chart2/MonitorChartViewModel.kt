/*
 * Backs the monitor chart layout: from the time period it picks a display unit and a secondary
 * unit, creates one ChartEntryViewModel per chart series and puts all eight into one observable
 * list exposed for binding. Every series shares the calculator, the helper and a callback that
 * forwards its state changes to the chart listener. refresh() loads legend selections from
 * settings into the series flags and then into each item's selected state.
 */
package app.monitor.chart2

import app.adapters.GridSpacingItemDecoration
import app.adapters.ObservableListAdapter
import app.adapters.SpacingItemDecoration
import app.base.BaseBindingViewModel
import app.monitor.chart.ChartEntryViewModel
import app.monitor.chart.ChartSeries
import app.monitor.chart.MonitorHelper
import resources.ResourceProvider
import app.units.CarbonUnit
import app.units.CostUnit
import energy.unit.EnergyUnit
import energy.unit.PowerUnit
import com.bradefen.R
import com.bradefen.ui.monitor.ChartListener
import com.bradefen.utils.Timeperiod
import monitor.cards.MonitorCalculator

class MonitorChartViewModel(
    private val resProvider: ResourceProvider,
    private val monitorHelper: MonitorHelper,
    private val monitorChartUpdater: ChartListener,
    private val monitorCalculator: MonitorCalculator,
    timeperiod: Timeperiod
) : BaseBindingViewModel(R.layout.chart) {
    /**
     * Unit for the six energy series: KILO_WATT for the five short periods listed in init,
     * KILO_WATT_HOUR for any other period.
     */
    private val displayUnit: app.units.Unit
    /**
     * Unit for the battery level and self-sufficiency series: CarbonUnit only for HOUR and
     * THREE_HOURS, CostUnit otherwise.
     */
    private val displayState: app.units.Unit

    private val generationSeries: ChartEntryViewModel
    private val fromGridSeries: ChartEntryViewModel
    private val fromBatterySeries: ChartEntryViewModel
    private val batteryLevelSeries: ChartEntryViewModel
    private val consumptionSeries: ChartEntryViewModel
    private val intoGridSeries: ChartEntryViewModel
    private val intoBatterySeries: ChartEntryViewModel
    private val selfSufficiencySeries: ChartEntryViewModel
    /**
     * Holds all eight series view models in the order they are added in init; refresh() walks it
     * to sync selection.
     */
    private val seriesGroup: ObservableListAdapter<ChartEntryViewModel>

    private val chartPadding: SpacingItemDecoration
    private val chartStyle: GridSpacingItemDecoration

    init {
        // Every energy series gets KILO_WATT_HOUR as its first unit argument whatever the period;
        // only the second unit varies.
        val energyUnit: EnergyUnit = EnergyUnit.KILO_WATT_HOUR

        // Example: DAY_15_MIN is in this list, so those series use kW; a period outside these five
        // gives kWh.
        displayUnit = if (timeperiod in arrayOf(
                Timeperiod.HOUR,
                Timeperiod.THREE_HOURS,
                Timeperiod.DAY_5_MIN,
                Timeperiod.DAY_15_MIN,
                Timeperiod.DAY
            )
        ) {
            PowerUnit.KILO_WATT
        } else
            EnergyUnit.KILO_WATT_HOUR

        // Example: THREE_HOURS selects CarbonUnit, while DAY, though it uses kW above, selects
        // CostUnit here.
        displayState = if (timeperiod in arrayOf(Timeperiod.HOUR, Timeperiod.THREE_HOURS)) {
            CarbonUnit
        } else
            CostUnit

        generationSeries = ChartEntryViewModel(
            ChartSeries.GENERATION,
            monitorCalculator,
            monitorHelper,
            ::onChartStateChanged,
            energyUnit,
            displayUnit
        )
        fromGridSeries = ChartEntryViewModel(
            ChartSeries.FROM_GRID,
            monitorCalculator,
            monitorHelper,
            ::onChartStateChanged,
            energyUnit,
            displayUnit
        )
        fromBatterySeries = ChartEntryViewModel(
            ChartSeries.FROM_BATTERY,
            monitorCalculator,
            monitorHelper,
            ::onChartStateChanged,
            energyUnit,
            displayUnit
        )
        // Unlike the energy series, this one and self-sufficiency pass CostUnit and displayState
        // instead of energyUnit and displayUnit.
        batteryLevelSeries = ChartEntryViewModel(
            ChartSeries.BATTERY_LEVEL,
            monitorCalculator,
            monitorHelper,
            ::onChartStateChanged,
            CostUnit,
            displayState
        )
        consumptionSeries = ChartEntryViewModel(
            ChartSeries.CONSUMPTION,
            monitorCalculator,
            monitorHelper,
            ::onChartStateChanged,
            energyUnit,
            displayUnit
        )
        intoGridSeries = ChartEntryViewModel(
            ChartSeries.INTO_GRID,
            monitorCalculator,
            monitorHelper,
            ::onChartStateChanged,
            energyUnit,
            displayUnit
        )
        intoBatterySeries = ChartEntryViewModel(
            ChartSeries.INTO_BATTERY,
            monitorCalculator,
            monitorHelper,
            ::onChartStateChanged,
            energyUnit,
            displayUnit
        )
        selfSufficiencySeries = ChartEntryViewModel(
            ChartSeries.SELF_SUFFICIENCY,
            monitorCalculator,
            monitorHelper,
            ::onChartStateChanged,
            CostUnit,
            displayState
        )
        seriesGroup = ObservableListAdapter()
        seriesGroup.replaceItems(
            listOf(
                generationSeries,
                fromGridSeries,
                fromBatterySeries,
                batteryLevelSeries,
                consumptionSeries,
                intoGridSeries,
                intoBatterySeries,
                selfSufficiencySeries
            )
        )

        // Both horizontal margins use the same content_margin dimension.
        chartPadding = SpacingItemDecoration(
            leftMargin = resProvider.getDimen(R.dimen.content_margin),
            rightMargin = resProvider.getDimen(R.dimen.content_margin)
        )
        chartStyle = GridSpacingItemDecoration(
            4,
            resProvider.getDimen(R.dimen.legend_spacing),
            resProvider.getDimen(R.dimen.content_margin_small),
            true
        )
    }

    /**
     * Passed by reference to every series as its state-change callback, so a change in any series
     * calls onZoomChanged on the listener with a null argument.
     */
    private fun onChartStateChanged() {
        monitorChartUpdater.onZoomChanged(null)
    }

    fun getChartStyle(): GridSpacingItemDecoration {
        return chartStyle
    }

    fun getSeriesGroup(): ObservableListAdapter<ChartEntryViewModel> {
        return seriesGroup
    }

    fun getChartPadding(): SpacingItemDecoration {
        return chartPadding
    }

    /**
     * Must be called for saved legend selections to show up, as init in this class does not read
     * them.
     */
    fun refresh() {
        // Writes into the ChartSeries entries themselves, so the flags are shared by every reader
        // of these enum values, not held per view model; each entry's enum name is the settings
        // key.
        for (value in ChartSeries.entries) {
            value.isVisible = monitorHelper
                .settingsRepository
                .isLegendSelected(value.name)
        }

        // Runs after the settings loop, copying each item's chartEntry.isVisible into its selected
        // observable.
        for (vm in seriesGroup.itemList) {
            vm.selected.set(vm.chartEntry.isVisible)
        }
    }
}
