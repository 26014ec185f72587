/*
 * Contract for a chart screen's no-data state: one observable message, plus a method that sets
 * that message from three flags.
 */
package app.ui.state

import androidx.databinding.ObservableField

interface ChartDataStateHandler {
    val noDataMessage: ObservableField<String>

    fun configureNoChartDataState(
        noDataAvailable: Boolean = false,
        noDataSelected: Boolean = false,
        noDateRangeSelected: Boolean = false,
    )
}
