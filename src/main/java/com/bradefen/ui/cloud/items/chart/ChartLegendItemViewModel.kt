/*
 * Backs one legend row for a chart series. The row starts selected or not from the stored legend
 * visibility for the entry's name, shows a formatted energy value, and uses gray instead of the
 * entry's color while deselected.
 */
package com.bradefen.ui.cloud.items.chart

import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import app.energy.EnergyLabelFormatter
import energy.unit.EnergyUnit
import app.energy.toggle
import app.measurement.Measurement
import resources.ResourceProvider
import app.settings.LegendVisibilityReader
import com.bradefen.R

class ChartLegendItemViewModel(
    private val resProvider: ResourceProvider,
    val entry: ChartEntryType,
    private val measurementFormatter: EnergyLabelFormatter,
    private val onStateChanged: () -> Unit,
    isLegendSelectedUseCase: LegendVisibilityReader
) : BaseBindingViewModel(R.layout.layout_cloud_legend_entry) {

    @StringRes
    val title: Int = entry.title

    val isSelected = ObservableBoolean(isLegendSelectedUseCase.isLegendVisible(entry.name))

    val valueText = ObservableField<String>()

    fun getColor() = if (isSelected.get()) resProvider.getColor(entry.color)
    else resProvider.getColor(R.color.gray)

    fun updateValue(measurement: Measurement<EnergyUnit>?) {
        // A null measurement clears the shown text.
        valueText.set(measurement?.let { measurementFormatter.energyDisplayText(it) })
    }

    fun toggleLegend() {
        // The flag flips before the callback, so the owner reads the new state.
        isSelected.toggle()
        onStateChanged()
    }
}
