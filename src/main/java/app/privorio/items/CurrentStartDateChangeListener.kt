/*
 * Reacts to a new currentStartDate outside custom-range mode: it remembers the date for the
 * selected period, mirrors it into the chart source, refreshes the title and loads data for that
 * window.
 */
package app.privorio.items

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import java.time.Instant

class CurrentStartDateChangeListener(
    private val currentStartDate: ObservableField<Instant>,
    private val viewModel: PrivorioChartItemViewModel
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(observable: Observable, propertyId: Int) {
        currentStartDate.get()?.let {
            if (viewModel.autoPeriod.get()) return
            // Read back by SelectedPeriodChangeListener when this period is selected again.
            viewModel.startDatesByPeriod[viewModel.selectedPeriod.get()!!] = it
            viewModel.startDateObservable.set(it)
            viewModel.updateChartComponents(
                dateTime = it.atZone(viewModel.getTimezone())
            )
            viewModel.loadChartData()
        }
    }
}
