package com.bradefen.ui.meterReadings

import com.bradefen.data.api.meterReadings.models.MeterReadingDto
import resources.ResourceProvider

/**
 * A meter reading as it is sent: the meter with the values entered for it.
 */
typealias MeterReadingItem = MeterReadingDto

object MeterReadingsHelper {
    /**
     * One item per meter, in the order the server sends them.
     */
    fun createGroupItemParentItemViewModels(
        resources: ResourceProvider,
        readings: List<MeterReadingDto>,
        viewModel: MeterReadingsViewModel
    ): List<MeterGroupItemViewModel> = readings.map { MeterGroupItemViewModel(it, viewModel) }
}
