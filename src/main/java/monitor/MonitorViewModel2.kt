/*
 * Shows four monitoring cards whose texts follow calculator streams. It builds the cards in a
 * fixed order, then subscribes to the generation, consumption, into-grid and from-grid subjects.
 * Each emitted value is formatted through monitorHelper and written into its card, which updates
 * any bound view. All four subscriptions are collected in one composite so they can be disposed
 * together.
 */
package monitor

import app.adapters.ObservableListAdapter
import app.base.BaseBindingViewModel
import app.energy.subscribeObservable
import logging.Logger
import app.monitor.chart.MonitorHelper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import monitor.cards.MonitorCalculator
import com.bradefen.R

class MonitorViewModel2(
    private val monitorCalculator: MonitorCalculator,
    val monitorHelper: MonitorHelper,
) : BaseBindingViewModel(R.layout.monitoring2) {

    private val firstItem = MonitorItem(R.drawable.img_energy, R.string.battery_running)
    private val secondItem = MonitorItem(R.drawable.img_battery, R.string.battery_charge)
    private val thirdItem = MonitorItem(R.drawable.img_sun_power, R.string.total_generation)
    private val fourthItem = MonitorItem(R.drawable.img_power_socket, R.string.total_consumption)

    var items = ObservableListAdapter<MonitorItem>()

    init {
        // The order of this list sets the order of the cards on screen.
        items.replaceItems(listOf(firstItem, secondItem, thirdItem, fourthItem))

        // A fresh composite is assigned before the subscriptions are added, so every subscription
        // below lands in it.
        disposables = CompositeDisposable()
        // This is the only subscription that passes ErrorLogger as its error handler; the others
        // supply only onNext.
        disposables?.add(monitorCalculator.getGenerationSubject().subscribeObservable(ErrorLogger, {
            thirdItem.setMeasurement(monitorHelper.formatKilowattHours(it))
        })
        )
        disposables?.add(monitorCalculator.getConsumptionSubject().subscribeObservable(onNext = {
            fourthItem.setMeasurement(monitorHelper.formatKilowattHours(it))
        })
        )
        // firstItem follows the into-grid subject, and secondItem follows the from-grid subject.
        disposables?.add(monitorCalculator.getIntoGridSubject().subscribeObservable(onNext = {
            firstItem.setMeasurement(monitorHelper.formatKilowattHours(it))
        })
        )
        disposables?.add(monitorCalculator.getFromGridSubject().subscribeObservable(onNext = {
            secondItem.setMeasurement(monitorHelper.formatKilowattHours(it))
        })
        )
    }

    /**
     * Logs the throwable it receives through Logger.
     */
    private object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            Logger.log("--> Error $error")
        }
    }

}
