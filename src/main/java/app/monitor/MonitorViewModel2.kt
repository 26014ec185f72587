/*
 * Shows the total PV yield in a bound layout item. On construction it subscribes to the
 * calculator's total-yield stream. Each emitted value is formatted by the helper into a pair of
 * strings that fills the primary and secondary texts. statusText and unitText start empty and are
 * never set in this class.
 */
package app.monitor

import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import app.energy.subscribeObservable
import app.monitor.chart.MonitorHelper
import monitor.cards.MonitorCalculator
import com.bradefen.R

class MonitorViewModel2(
    private val monitorCalculator: MonitorCalculator,
    private val monitorHelper: MonitorHelper
) : BaseBindingViewModel(R.layout.item_graph_monitor) {

    private val statusText = ObservableField<String>("")
    private val unitText = ObservableField<String>("")
    val primaryText = ObservableField<String>("")
    val secondaryText = ObservableField<String>("")

    init {
        // Called before subscribing, so it always runs before the first refresh.
        initDisposables()
        monitorCalculator.getTotalPvYieldSubject().subscribeObservable(onNext = { energy ->
            refresh(energy)
        })
    }

    /**
     * Runs for each emitted yield and overwrites both texts with the new formatted pair.
     */
    private fun refresh(privorioEnergy: Double) {
        val energyDisplay = monitorHelper.formatKilowattHours(privorioEnergy)
        primaryText.set(energyDisplay.first)
        secondaryText.set(energyDisplay.second)
    }
}
