/*
 * Turns one batch of measurements into the values shown on the monitor cards. updateIntervals sums
 * each energy flow, derives source shares, PV self-consumption stats, a date range and total
 * yield, and pushes each to its own PublishSubject; savings follow later from a coroutine that
 * first loads the tariff settings. Callers subscribe through the getters, and since a
 * PublishSubject keeps no last value, a subscriber sees only what is emitted after it subscribes.
 * selectEntry sets the shared loading flag to true, which makes later updateIntervals calls skip
 * the date range, and nothing in this class sets it back.
 */
package monitor.cards

import androidx.databinding.ObservableBoolean
import app.electricity.tariff.ElectricityTariffSettings
import resources.ResourceProvider
import app.tariff.usecase.GetElectricityTariffSettingsUseCase
import com.bradefen.R
import com.bradefen.ui.settings.items.monitor.savingsFormulas.SavingsFormulaHelper
import com.bradefen.utils.Timeperiod
import io.reactivex.rxjava3.subjects.PublishSubject
import energy.measurement.Measurement
import energy.measurement.TimeInterval
import energy.stats.EnergySourcesInPercent
import energy.stats.PVGenerationStats
import energy.stats.Savings
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reduces a list of measurements to totals, percentage shares and savings, and pushes each result
 * to its own PublishSubject for the monitor cards. Each launched savings update runs in viewModelScope.
 */
class MonitorCalculator(
    private val timeperiod: Timeperiod,
    private val zoneId: ZoneId,
    private val getElectricityTariffSettingsUseCase: GetElectricityTariffSettingsUseCase,
    private val resProvider: ResourceProvider,
    private val viewModelScope: CoroutineScope
) {

    private val generationSubject = PublishSubject.create<Double>()
    private val consumptionSubject = PublishSubject.create<Double>()
    private val intoGridSubject = PublishSubject.create<Double>()
    private val fromGridSubject = PublishSubject.create<Double>()
    private val intoBatterySubject = PublishSubject.create<Double>()
    private val fromBatterySubject = PublishSubject.create<Double>()
    private val batteryLevelSubject = PublishSubject.create<Double>()
    private val autarkySubject = PublishSubject.create<Double>()
    private val shareStatsSubject = PublishSubject.create<EnergySourcesInPercent>()
    private val pvStatsSubject = PublishSubject.create<PVGenerationStats>()
    private val savingsResultSubject = PublishSubject.create<Savings>()
    private val totalPvYieldSubject = PublishSubject.create<Double>()
    private val isLoadingState = ObservableBoolean(false)
    /**
     * Declared var, yet no code in this class reassigns them, so the getters keep returning the
     * same instances.
     */
    private var selectedEntrySubject = PublishSubject.create<Measurement>()
    private var dateRangeSubject = PublishSubject.create<TimeInterval>()

    /**
     * Savings work is launched first, but its result arrives whenever the tariff lookup completes,
     * which can be after the synchronous emissions below. Those follow in a fixed order: the eight
     * totals, shares, PV stats, then a date range unless suppressed, then the total PV yield. A
     * non-null exclusiveEndDate replaces the last timestamp as the end of a normal date range.
     */
    fun updateIntervals(
        intervals: List<Measurement>,
        formatAsSharpHour: Boolean = false,
        ignoreDateRangeFormatting: Boolean = false,
        exclusiveEndDate: Instant?
    ) {
        // An empty list emits nothing, so subscribers keep what they last received; the guard also
        // protects the first() and last() calls further down.
        if (intervals.isEmpty()) {
            return
        }

        // Each sum counts a null value as 0.
        val generation: Double = intervals.sumGenerationValues()
        val consumption: Double = intervals.sumConsumptionValues()
        val intoGrid: Double = intervals.sumIntoGridValues()
        val fromGrid: Double = intervals.sumFromGridValues()
        val intoBattery: Double = intervals.sumIntoBatteryValues()
        val fromBattery: Double = intervals.sumFromBatteryValues()
        // Battery level and autarky are added across intervals rather than averaged: three
        // measurements at 40 give 120.
        val batteryLevel: Double = intervals.sumBatteryLevelValues()
        val autarky: Double = intervals.sumAutarkyValues()
        val shares = calculateShares(generation, fromBattery, consumption, intoBattery, intoGrid)
        val pvGenerationStats = calculateGridShares(generation, intoGrid)
        // A result other than Success emits no savings for this batch, leaving that subject
        // silent.
        viewModelScope.launch {
            val result = getElectricityTariffSettingsUseCase()
            if (result is GetElectricityTariffSettingsUseCase.Result.Success) {
                val savings = calculateSavings(pvGenerationStats, intoGrid, result.electricityTariffSettings, result.isPriceInCt)
                savingsResultSubject.onNext(savings)
            }
        }
        generationSubject.onNext(generation)
        consumptionSubject.onNext(consumption)
        intoGridSubject.onNext(intoGrid)
        this.fromGridSubject.onNext(fromGrid)
        intoBatterySubject.onNext(intoBattery)
        fromBatterySubject.onNext(fromBattery)
        batteryLevelSubject.onNext(batteryLevel)
        autarkySubject.onNext(autarky)
        shareStatsSubject.onNext(shares)
        pvStatsSubject.onNext(pvGenerationStats)

        // The date range is emitted only while no entry has been selected and the caller has not
        // asked to skip it.
        if (isLoadingState.get().not() && ignoreDateRangeFormatting.not()) {
            // whole minutes between the first and the last interval
            val difference = (intervals.last().timestamp.epochSecond - intervals.first().timestamp.epochSecond) / 60
            // A start minute from 0 to 15 inclusive counts as close to a full hour: 10:15 passes,
            // 10:16 does not.
            val startDateHasValidMinutes = when (intervals.first().timestamp.atZone(zoneId).minute) {
                in (0..15) -> {
                    true
                }
                else -> {
                    false
                }
            }
            // True when the data spans more minutes than the period allows or starts too late in
            // the hour. Example: HOUR with first 10:05 and last 11:25 gives 80 > 75, so the plain
            // range is used. Other periods never block the sharp-hour format.
            val sharpHourComparedToAPeriodWithMoreValue = when (timeperiod) {
                Timeperiod.HOUR -> {
                    difference > 75 || !startDateHasValidMinutes
                }

                Timeperiod.THREE_HOURS -> {
                    difference > 225 || !startDateHasValidMinutes
                }

                else -> false
            }

            val showMonitorCardInSharpHour = formatAsSharpHour && !sharpHourComparedToAPeriodWithMoreValue
            if (showMonitorCardInSharpHour) {
                emitSharpHourRange(intervals)
            } else {
                emitDateRange(intervals, exclusiveEndDate)
            }
        }
        // Emitted whichever date-range branch ran, or when none did.
        updateTotalPvYield(intervals)
    }

    /**
     * Loading is set before the entry is pushed, so every updateIntervals call after this skips
     * the date range.
     */
    fun selectEntry(selectedEntry: Measurement) {
        isLoadingState.set(true)
        selectedEntrySubject.onNext(selectedEntry)
    }

    /**
     * The getters hand out the subjects themselves, so a holder can also call onNext on them.
     */
    fun getConsumptionSubject(): PublishSubject<Double> {
        return consumptionSubject
    }

    fun getDateRangeSubject(): PublishSubject<TimeInterval> {
        return dateRangeSubject
    }

    fun getShareStatsSubject(): PublishSubject<EnergySourcesInPercent> {
        return shareStatsSubject
    }

    fun getAutarkySubject(): PublishSubject<Double> {
        return autarkySubject
    }

    fun getBatteryLevelSubject(): PublishSubject<Double> {
        return batteryLevelSubject
    }

    fun getFromGridSubject(): PublishSubject<Double> = fromGridSubject
    fun getFromBatterySubject(): PublishSubject<Double> = fromBatterySubject
    fun getIntoGridSubject(): PublishSubject<Double> = intoGridSubject

    fun getGenerationSubject(): PublishSubject<Double> = generationSubject
    fun getIntoBatterySubject(): PublishSubject<Double> = intoBatterySubject
    fun getPvStatsSubject(): PublishSubject<PVGenerationStats> = pvStatsSubject
    fun getIsLoading(): ObservableBoolean = isLoadingState
    fun getSelectedEntrySubject(): PublishSubject<Measurement> = selectedEntrySubject
    fun getSavingsResultSubject(): PublishSubject<Savings> = savingsResultSubject
    fun getTotalPvYieldSubject(): PublishSubject<Double> = totalPvYieldSubject

    /**
     * Sums privorioConsumption, counting null as 0, and pushes it to totalPvYieldSubject.
     */
    private fun updateTotalPvYield(intervals: List<Measurement>) {
        val yield = intervals.fold(0.0) { acc, measurement ->
            acc + (measurement.privorioConsumption.energyInKwh ?: 0.0)
        }
        totalPvYieldSubject.onNext(yield)
    }

    /**
     * Both percentages use the denominator consumption + intoBattery + intoGrid, and the grid
     * share is the remainder to 100. Example: generation 6, fromBattery 2, consumption 8,
     * intoBattery 1, intoGrid 1 gives 60, 20 and 20. A zero denominator yields NaN or Infinity
     * from Double division, not an exception.
     */
    private fun calculateShares(generation: Double, fromBattery: Double, consumption: Double, intoBattery: Double, intoGrid: Double): EnergySourcesInPercent {
        val selfConsumptionPercentage = generation / (consumption + intoBattery + intoGrid) * 100.0
        val batterySinkPercentage = fromBattery / (consumption + intoBattery + intoGrid) * 100.0
        val gridSinkPercentage = 100.0 - selfConsumptionPercentage - batterySinkPercentage
        return EnergySourcesInPercent(
            selfConsumptionPercentage,
            batterySinkPercentage,
            gridSinkPercentage
        )
    }

    /**
     * Self-consumption is the part of generation not fed into the grid: generation 10, intoGrid 4
     * gives 60 and 40. With generation 0 the division gives NaN, or -Infinity when intoGrid is
     * positive, and that value flows on into calculateSavings.
     */
    private fun calculateGridShares(generation: Double, intoGrid: Double): PVGenerationStats {
        val selfConsumptionPercentage = (generation - intoGrid) / generation * 100.0
        val gridSupplyPercentage = 100.0 - selfConsumptionPercentage
        return PVGenerationStats(
            generation,
            selfConsumptionPercentage,
            gridSupplyPercentage
        )
    }

    /**
     * Direct consumption is generation times the self-consumption share, which equals generation -
     * intoGrid. Money saved is that amount at the fixed price plus intoGrid at the feed-in tariff,
     * divided by 100 when prices are in cents. Example: 10 kWh at 60 %, intoGrid 4, fixed 30,
     * feedIn 8 in cents gives (180 + 32) / 100 = 2.12. A missing price or tariff makes only the
     * money value null.
     */
    private fun calculateSavings(
        pvStats: PVGenerationStats,
        intoGrid: Double,
        electricityTariffSettings: ElectricityTariffSettings,
        isPriceInCt: Boolean
    ): Savings {
        val directConsumptionInKWH =
            pvStats.pvGenerationInKWH * (pvStats.selfConsumptionInPercent / 100.0)
        val electricitySavings =
            (electricityTariffSettings.priceSettings?.fixedPrice to electricityTariffSettings.feedInTariff).let {
                    (fixed, feedIn) ->
                if (fixed == null || feedIn == null) {
                    null
                } else {
                    val result = (fixed.toDouble() * directConsumptionInKWH) + (feedIn.toDouble() * intoGrid)
                    if (isPriceInCt) result / 100 else result
                }
            }
        // Trees are truncated toward zero: 100 kWh gives 40.1 here and 2 below.
        val co2Savings = pvStats.pvGenerationInKWH * 0.401
        val trees = (co2Savings / 15.7).toInt()

        // The when is used as a value without an else, so each added currency constant needs its
        // own branch here before this compiles.
        val currencyString = when (electricityTariffSettings.currency) {
            SavingsFormulaHelper.Currency.DOLLAR -> resProvider.getString(R.string.electricity_tariff_tariff_currency_US)
            SavingsFormulaHelper.Currency.EURO -> resProvider.getString(R.string.electricity_tariff_tariff_currency_eur)
        }
        return Savings(
            electricitySavings,
            currencyString,
            co2Savings,
            trees
        )
    }

    /**
     * The range runs from the first timestamp to exclusiveEndDate, or to the last timestamp when
     * that is null; the empty check repeats the guard in updateIntervals.
     */
    private fun emitDateRange(
        intervals: List<Measurement>,
        exclusiveEndDate: Instant?
    ) {
        if (intervals.isEmpty()) return
        val dateRange = TimeInterval(
            intervals.first().timestamp,
            exclusiveEndDate ?: intervals.last().timestamp
        )

        dateRangeSubject.onNext(dateRange)
    }

    private fun emitSharpHourRange(
        intervals: List<Measurement>
    ) {
        // Truncation works on the time in zoneId, so the start falls on a local full hour.
        val start = intervals.first().timestamp.atZone(zoneId).truncatedTo(ChronoUnit.HOURS).toInstant()
        // HOUR and THREE_HOURS add one or three hours to the start; the DAY periods give a
        // zero-length range; any other period ends at the last timestamp truncated to its local
        // hour.
        val end = when (timeperiod) {
            Timeperiod.HOUR -> {
                start.plus(1, ChronoUnit.HOURS)
            }

            Timeperiod.THREE_HOURS -> {
                start.plus(3, ChronoUnit.HOURS)
            }

            Timeperiod.DAY_15_MIN -> {
                start
            }

            Timeperiod.DAY_5_MIN -> {
                start
            }

            Timeperiod.DAY -> {
                start
            }

            else -> {
                intervals.last().timestamp.atZone(zoneId).truncatedTo(ChronoUnit.HOURS).toInstant()
            }
        }
        val dateRange = TimeInterval(start, end)
        dateRangeSubject.onNext(dateRange)
    }

    /**
     * Helpers below return 0.0 for an empty list; the two percentage helpers read plain fields,
     * while the rest read energyInKwh of a nested flow.
     */
    private fun List<Measurement>.sumAutarkyValues(): Double {
        return asSequence().map { it.autarkyInPercent ?: 0.0 }.sum()
    }

    private fun List<Measurement>.sumBatteryLevelValues(): Double {
        return asSequence().map { it.batteryLevelInPercent ?: 0.0 }.sum()
    }

    private fun List<Measurement>.sumConsumptionValues(): Double {
        return fold(0.0) { acc, measurement ->
            acc + (measurement.consumption.energyInKwh ?: 0.0)
        }
    }

    private fun List<Measurement>.sumFromBatteryValues(): Double {
        return fold(0.0) { acc, measurement ->
            acc + (measurement.fromBattery.energyInKwh ?: 0.0)
        }
    }

    private fun List<Measurement>.sumFromGridValues(): Double {
        return fold(0.0) { acc, measurement ->
            acc + (measurement.fromGrid.energyInKwh ?: 0.0)
        }
    }

    private fun List<Measurement>.sumGenerationValues(): Double {
        return fold(0.0) { acc, measurement ->
            acc + (measurement.generation.energyInKwh ?: 0.0)
        }
    }

    private fun List<Measurement>.sumIntoBatteryValues(): Double {
        return fold(0.0) { acc, measurement ->
            acc + (measurement.intoBattery.energyInKwh ?: 0.0)
        }
    }

    private fun List<Measurement>.sumIntoGridValues(): Double {
        return fold(0.0) { acc, measurement ->
            acc + (measurement.intoGrid.energyInKwh ?: 0.0)
        }
    }
}
