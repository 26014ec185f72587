/*
 * Builds a cloud chart legend with three selectable entries (from cloud, into cloud, balance) that
 * share one formatter and one legend-visibility reader. Each item reports a change back through
 * onItemStateChanged. That method gathers the entries of every selected item and passes them to
 * activeCloudEntriesChanged. updateMeasurements fans one CloudMeasurements object out to the three
 * items.
 */
package com.bradefen.ui.cloud.items.chart

import app.adapters.ObservableListAdapter
import app.base.BaseBindingViewModel
import cloud.CloudMeasurements
import com.bradefen.R
import app.settings.LegendVisibilityReader
import resources.ResourceProvider
import app.energy.EnergyLabelFormatter

class CloudChartItems(
    resProvider: ResourceProvider,
    private val measurementFormatter: EnergyLabelFormatter,
    private val activeCloudEntriesChanged: (List<ChartEntryType>) -> Unit,
    isLegendSelectedUseCase: LegendVisibilityReader
) : BaseBindingViewModel(R.layout.layout_cloud_legend) {
    private val fromCloudItem =
        ChartLegendItemViewModel(
            resProvider,
            ChartEntryType.FROM_CLOUD,
            measurementFormatter,
            ::onItemStateChanged,
            isLegendSelectedUseCase
        )
    private val intoCloudItem =
        ChartLegendItemViewModel(
            resProvider,
            ChartEntryType.INTO_CLOUD,
            measurementFormatter,
            ::onItemStateChanged,
            isLegendSelectedUseCase
        )
    private val balanceItem =
        ChartLegendItemViewModel(
            resProvider,
            ChartEntryType.BALANCE,
            measurementFormatter,
            ::onItemStateChanged,
            isLegendSelectedUseCase
        )

    /**
     * The list order (from cloud, into cloud, balance) is also the order of the entries passed to
     * activeCloudEntriesChanged.
     */
    val items = ObservableListAdapter<ChartLegendItemViewModel>().apply {
        addAllCollection(listOf(fromCloudItem, intoCloudItem, balanceItem))
    }

    private fun onItemStateChanged() {
        // Reads every item's current selection rather than only the item that changed, so the
        // callback always gets the whole active set. If nothing is selected, that set is an empty
        // list.
        val activeEntries =
            items.allItems.filter { it.isSelected.get() }.map { it.entry }
        activeCloudEntriesChanged(activeEntries)
    }

    /**
     * A null cloudMeasurements passes null to all three items; inCloud feeds the into-cloud item.
     */
    fun updateMeasurements(cloudMeasurements: CloudMeasurements?) {
        fromCloudItem.updateValue(cloudMeasurements?.fromCloud)
        intoCloudItem.updateValue(cloudMeasurements?.inCloud)
        balanceItem.updateValue(cloudMeasurements?.balance)
    }
}
