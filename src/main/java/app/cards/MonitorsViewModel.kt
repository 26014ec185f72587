/*
 * Feeds three fixed rows from one calculator stream and sends requests to open details to the
 * parent view model.
 */
package app.cards

import app.adapters.ObservableListAdapter
import app.base.BaseBindingViewModel
import app.energy.ValueLimiter
import app.energy.subscribeObservable
import com.bradefen.R
import de.ka.jamit.arch.base.BaseViewModel
import events.NavigationEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import monitor.cards.MonitorCalculator

/**
 * Shows a few overall stats
 */
class MonitorsViewModel(
        private val monitorCalculator: MonitorCalculator,
        private val parent: BaseViewModel
) : BaseBindingViewModel(R.layout.layout_monitor_card_energy_supply) {
    private val firstItem: MonitorValueViewModel = MonitorValueViewModel(R.string.label_power_share_me)
    private val secondItem: MonitorValueViewModel = MonitorValueViewModel(R.string.label_power_share_battery)
    private val thirdItem: MonitorValueViewModel = MonitorValueViewModel(R.string.label_power_share_plug)

    /**
     * The adapter is built once around these three rows, so the rows updated by the stream are the
     * ones on screen.
     */
    var items = ObservableListAdapter<MonitorValueViewModel>().apply {
        replaceItems(listOf(firstItem, secondItem, thirdItem))
    }
        private set

    init {
        // A fresh CompositeDisposable is assigned first so the subscription below has somewhere to
        // go.
        disposables = CompositeDisposable()

        // Each emission updates all three rows, and every share is clamped by
        // ValueLimiter.clampPercent first.
        disposables?.add(monitorCalculator.getShareStatsSubject().subscribeObservable(onNext = { livePower ->
            firstItem.setValue(ValueLimiter.clampPercent(livePower.pvInPercent))
            secondItem.setValue(ValueLimiter.clampPercent(livePower.batteryInPercent))
            thirdItem.setValue(ValueLimiter.clampPercent(livePower.gridInPercent))
        }))
    }

    object OpenDetailsEvent : NavigationEvent()

    fun openDetails() {
        /**
         * The event goes through the parent, so the parent's observers handle the navigation.
         */
        parent.postEvent(OpenDetailsEvent)
    }
}
