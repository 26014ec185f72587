/*
 * Registered on autoPeriod only, it calls configureNoChartDataState() with default arguments
 * whenever autoPeriod turns false; turning it true does nothing.
 */
package app.privorio.items

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class AutoPeriodChangeListener(
    private val autoPeriod: ObservableBoolean,
    private val viewModel: PrivorioChartItemViewModel
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(observable: Observable, propertyId: Int) {
        if (autoPeriod.get()) return
        viewModel.configureNoChartDataState()
    }
}
