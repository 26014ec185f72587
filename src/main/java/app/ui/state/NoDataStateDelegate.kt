/*
 * Derives chart visibility, no-data visibility and the no-data message from three flags. Every
 * call to configureNoChartDataState overwrites all three observables, so the last call wins.
 */
package app.ui.state

import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import resources.ResourceProvider
import com.bradefen.R

class NoDataStateDelegate(
    private val resourceProvider: ResourceProvider
) : ChartDataStateHandler {

    @VisibleForTesting
    val chartVisible = ObservableBoolean(true)

    val noDataVisible = ObservableBoolean(false)

    override val noDataMessage: ObservableField<String> = ObservableField("")

    override fun configureNoChartDataState(
        noDataAvailable: Boolean,
        noDataSelected: Boolean,
        noDateRangeSelected: Boolean
    ) {
        // With just noDataSelected true, the chart stays visible and the no-data view also shows,
        // with consumption_stats_zero_state. With noDataAvailable true, the chart is hidden and
        // historicData_tab_noData_title is used.
        val showChart = !noDataAvailable && !noDateRangeSelected
        chartVisible.set(showChart)
        noDataVisible.set(noDataAvailable || noDateRangeSelected || noDataSelected)
        val noDataMessageRes =
            if (noDataAvailable) R.string.historicData_tab_noData_title else R.string.consumption_stats_zero_state
        val noDataMessage = resourceProvider.getString(noDataMessageRes)
        this.noDataMessage.set(noDataMessage)
    }
}
