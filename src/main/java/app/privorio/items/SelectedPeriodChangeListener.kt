/*
 * Keeps the chart source's period in step with selectedPeriod and, outside custom-range mode,
 * moves currentStartDate to the date last used for that period or, if none, to the start of the
 * current period.
 */
package app.privorio.items

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.energy.periodStart
import com.bradefen.utils.Timeperiod
import java.time.Instant

class SelectedPeriodChangeListener(
    private val selectedPeriod: ObservableField<Timeperiod>,
    private val viewModel: PrivorioChartItemViewModel
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(observable: Observable, propertyId: Int) {
        selectedPeriod.get()?.let {
            viewModel.period = it
            // The period is forwarded before this check, so custom mode still updates it.
            if (viewModel.autoPeriod.get()) return
            viewModel.currentStartDate.set(
                viewModel.startDatesByPeriod[it] ?: Instant.now().periodStart(
                    it,
                    viewModel.getTimezone()
                )
            )
        }
    }
}
