package arc

import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import app.energy.ValueLimiter
import app.energy.subscribeObservable
import app.monitor.chart.MonitorHelper
import com.bradefen.R
import com.bradefen.ui.commonViews.PercentageArcViewV2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.math.roundToInt
import monitor.cards.MonitorCalculator

/**
 * The PV generation card: the period's generated energy, and the shares of it used on site and
 * fed into the grid, drawn as an arc.
 */
class ArcViewModel(
    monitorCalculator: MonitorCalculator,
    private val monitorHelper: MonitorHelper
) : BaseBindingViewModel(R.layout.layout_monitor_card_power_sources) {

    val values = ObservableField<PercentageArcViewV2.Values>()

    /** The generated energy and its unit. */
    val title = ObservableField<String>()
    val valueLabel = ObservableField<String>()

    /** The shares used on site and fed into the grid. */
    val subtitleLabel = ObservableField<String>()
    val footer = ObservableField<String>()

    init {
        disposables = CompositeDisposable()
        disposables?.add(monitorCalculator.getPvStatsSubject().subscribeObservable(onNext = { stats ->
            val selfConsumption = ValueLimiter.clampPercent(stats.selfConsumptionInPercent)
            val intoGrid = ValueLimiter.clampPercent(stats.intoGridInPercent)
            values.set(PercentageArcViewV2.Values(selfConsumption.toFloat(), intoGrid.toFloat()))
            val (energy, unit) = monitorHelper.formatKilowattHours(stats.pvGenerationInKWH)
            title.set(energy)
            valueLabel.set(unit)
            subtitleLabel.set("${selfConsumption.roundToInt()} %")
            footer.set("${intoGrid.roundToInt()} %")
        }))
    }
}
