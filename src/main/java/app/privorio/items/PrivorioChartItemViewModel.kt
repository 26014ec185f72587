/*
 * Drives one privorio's energy chart card, loading measurements for a day, week, month or year
 * window, or for a custom date range. Tab events set selectedPeriod, the period listener moves
 * currentStartDate, and the start-date listener updates the title through chartDataSource and
 * calls loadChartData. That load fills chartData, totalValueText, the loading and error flags and
 * the no-data state. Custom mode is entered by navigateToCustomSelection, filled by
 * showCustomSelectionChartData and left through a period tab or syncPeriodSelection. Every request
 * runs in the parent view-model's viewModelScope and does nothing until setPrivorioId has stored
 * an id.
 */
package app.privorio.items

import android.text.SpannableString
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.base.BaseBindingViewModel
import app.binding.adapters.DateTimeFormatter2
import app.binding.adapters.Result
import app.energy.EnergyLabelFormatter
import app.energy.applyRelativeSize
import app.energy.endOfDay
import app.energy.periodStart
import app.energy.startOfDay
import app.init.GetSystemPeriodStartDateUseCase
import app.init.GetTimezoneUseCase
import app.measurement.Measurement
import app.measurements.RangeCalculator
import app.ui.state.ChartDataStateHandler
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import app.ui.state.NoDataStateDelegate
import app.privorio.GetPrivorioMeasurementsCustomIntervalUseCase
import app.privorio.GetPrivorioMeasurementsUseCase
import app.valneto.PrivorioMeasurement
import analytics.events.TrackingEvent
import com.google.android.material.tabs.TabLayout
import com.bradefen.R
import com.bradefen.ui.privorio.chart.PrivorioChartData
import com.bradefen.ui.privorio.chart.PrivorioChartDataMapper
import com.bradefen.ui.privorio.chart.PrivorioChartWithArrowNavigation
import com.bradefen.utils.Timeperiod
import de.ka.jamit.arch.base.BaseViewModel
import events.Event
import java.time.Instant
import java.time.Period
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.HashMap
import resources.ResourceProvider
import energy.unit.EnergyUnit
import kotlinx.coroutines.launch

/**
 * Chart item for one privorio. The callbacks registered in init chain state: a new selectedPeriod
 * restores that period's start date, and a new currentStartDate loads data. Both are skipped while
 * autoPeriod is true.
 */
class PrivorioChartItemViewModel(
    private val resourceProvider: ResourceProvider,
    private val measurementFormatter: EnergyLabelFormatter,
    val dateTimeFormatter: DateTimeFormatter2,
    private val getSystemPeriodStartDateUseCase: GetSystemPeriodStartDateUseCase,
    getTimezoneUseCase: GetTimezoneUseCase,
    getPrivorioMeasurementsUseCase: GetPrivorioMeasurementsUseCase,
    getPrivorioMeasurementsCustomIntervalUseCase: GetPrivorioMeasurementsCustomIntervalUseCase,
    private val firebaseRepository: AnalyticsTracker,
    val eventHandler: (Event) -> Unit,
    private val parent: BaseViewModel,
    private val noDataState: NoDataStateDelegate = NoDataStateDelegate(resourceProvider = resourceProvider),
) : BaseBindingViewModel(R.layout.layout_privorio_chart),
    ErrorStateHandler by LoadingStateDelegate(resourceProvider, false, R.color.error_state_color),
    ChartDataStateHandler by noDataState {

    /**
     * Used by loadChartData and fetchNewPrivorioChartData; the second passes forceRefresh = true.
     */
    val measurementsUseCase = getPrivorioMeasurementsUseCase
    /**
     * Used by showCustomSelectionChartData, which has its own Success and Failure result types.
     */
    val customIntervalUseCase = getPrivorioMeasurementsCustomIntervalUseCase
    /**
     * Holds the period, start date, zone, period label and arrow flags; the getters below forward
     * to its observables, so bindings to them follow its state.
     */
    private val chartDataSource = PrivorioChartWithArrowNavigation(
        getSystemPeriodStartDateUseCase = getSystemPeriodStartDateUseCase,
        dateTimeFormatter = dateTimeFormatter
    )

    /**
     * Starts true, so the card reads as loading until a request finishes; success and error paths
     * and clearCustomSelection set it back to false.
     */
    val loading = ObservableBoolean(true)
    /**
     * Set true only when a forced fetch or a custom-range request fails; a failed loadChartData
     * goes through fetchNewPrivorioChartData instead.
     */
    val error = ObservableBoolean(false)
    /**
     * True while a custom range is shown; set by navigateToCustomSelection and cleared by a period
     * tab or syncPeriodSelection.
     */
    val autoPeriod = ObservableBoolean(false)

    /**
     * Null until setPrivorioId is called. Every load does nothing while it is null.
     */
    private var privorioId: String? = null

    /**
     * Default DAY. Changing it runs SelectedPeriodChangeListener, and its value is the period
     * every regular request asks for.
     */
    val selectedPeriod = ObservableField(Timeperiod.DAY)

    /**
     * Last start date per period, written by CurrentStartDateChangeListener and read by
     * SelectedPeriodChangeListener, so going back to a tab returns to the window browsed there.
     * Empty at first, so a first visit uses the start of the current period.
     */
    internal val startDatesByPeriod = HashMap<Timeperiod, Instant>()
    /**
     * The initial Instant.now() is not aligned to a period start; setPrivorioId replaces it with
     * an aligned value. Every non-null change outside custom mode triggers a load.
     */
    internal val currentStartDate = ObservableField<Instant>(Instant.now())
    /**
     * Written on each successful regular load under the period read when it started, and under
     * OVERALL for custom ranges.
     */
    private val chartDataByPeriod = HashMap<Timeperiod, List<PrivorioMeasurement>>()

    val chartData = ObservableField<PrivorioChartData?>()
    val totalValueText = ObservableField<SpannableString?>()
    /**
     * -1 means no pending tab index. syncPeriodSelection stores the selected period's index, and
     * consumePendingTabIndex uses it to swallow the next tab event.
     */
    val selectedTabIndex = ObservableInt(-1)

    /**
     * Callbacks are added after the fields hold their initial values, so construction alone starts
     * no load.
     */
    init {
        autoPeriod.addOnPropertyChangedCallback(AutoPeriodChangeListener(autoPeriod, this))
        selectedPeriod.addOnPropertyChangedCallback(
            SelectedPeriodChangeListener(
                selectedPeriod,
                this
            )
        )
        currentStartDate.addOnPropertyChangedCallback(
            CurrentStartDateChangeListener(
                currentStartDate,
                this
            )
        )
    }

    val leftArrowIsVisible: ObservableBoolean
        get() = chartDataSource.previousArrowVisible

    val rightArrowIsVisible: ObservableBoolean
        get() = chartDataSource.nextArrowVisible

    val leftArrowIsEnabled: ObservableBoolean
        get() = chartDataSource.previousEnabled

    val rightArrowIsEnabled: ObservableBoolean
        get() = chartDataSource.nextEnabled

    val chartTitle: ObservableField<String>
        get() = chartDataSource.periodLabel

    val startDateObservable: ObservableField<Instant>
        get() = chartDataSource.startDate

    val noDataVisible: ObservableBoolean
        get() = noDataState.noDataVisible

    // The system's period start date, moved back by one day
    suspend fun getSystemPeriodStartDate(): Instant =
        getSystemPeriodStartDateUseCase().minus(Period.ofDays(1))

    /**
     * Period alignment, labels and tracked dates all convert instants with this zone.
     */
    fun getTimezone(): ZoneId = chartDataSource.zoneId

    /**
     * Positions 0 to 3 map to PERIODS; any other position falls back to YEAR, so both 4 and -1
     * give YEAR.
     */
    fun tabPositionToPeriod(tabPosition: Int): Timeperiod =
        if (tabPosition in PERIODS.indices) PERIODS[tabPosition] else PERIODS.last()

    /**
     * A DAY range shows only the start date; any other period shows both ends joined by " - ",
     * each formatted by formatDayMonthYear in the chart zone.
     */
    private fun formatPeriodLabel(
        startTimestamp: Instant,
        endTimestamp: Instant,
        timeperiod: Timeperiod
    ): String =
        if (timeperiod == Timeperiod.DAY) {
            dateTimeFormatter.formatDayMonthYear(startTimestamp.atZone(getTimezone()))
        } else {
            "${dateTimeFormatter.formatDayMonthYear(startTimestamp.atZone(getTimezone()))} - " +
                    dateTimeFormatter.formatDayMonthYear(endTimestamp.atZone(getTimezone()))
        }

    /**
     * The total is treated as kilowatt-hours; resolveEnergyUnitPair picks the value and unit
     * strings, which are joined with a space, and applyRelativeSize receives the value part and
     * FONT_MULTIPLICATOR.
     */
    private fun formatTotalValueText(totalValue: Float): SpannableString {
        val (value, unit) = measurementFormatter.resolveEnergyUnitPair(
            Measurement(totalValue.toDouble(), EnergyUnit.KILO_WATT_HOUR)
        )
        val removedString = "$value $unit"
        return SpannableString(removedString).applyRelativeSize(value, FONT_MULTIPLICATOR)
    }

    fun setShowArrows(showArrows: Boolean) {
        chartDataSource.updateArrowVisibility(showArrows)
    }

    /**
     * Forwards to chartDataSource; SelectedPeriodChangeListener writes it on every selectedPeriod
     * change, and refreshChartData and setPrivorioId align start dates to it.
     */
    var period: Timeperiod
        get() = chartDataSource.period
        set(value) {
            chartDataSource.period = value
        }

    /**
     * With refresh true the start date snaps to the current period's start and a forced fetch runs
     * without the loading flag; if that start differs from the old one, the set also fires
     * CurrentStartDateChangeListener, whose loadChartData runs alongside. With false only the
     * regular load runs.
     */
    fun refreshChartData(refresh: Boolean) {
        if (refresh) {
            val today = Instant.now()
            currentStartDate.set(today.periodStart(period, getTimezone()))
            fetchNewPrivorioChartData(false)
            return
        }

        loadChartData()
    }

    /**
     * advanceStartDate computes the next window and the set fires the start-date listener, which
     * loads it. The !! holds because currentStartDate starts non-null and no code here sets it to
     * null.
     */
    fun shiftCurrentStartDate() {
        currentStartDate.set(shiftStartDate(currentStartDate = currentStartDate.get()!!))
    }

    /**
     * Runs in a coroutine because changePeriod suspends. The label comes from dateTime, but
     * changePeriod gets the start date read from currentStartDate when the coroutine runs.
     * chartTitle is chartDataSource's periodLabel, so setting it last makes this label the shown
     * title.
     */
    internal fun updateChartComponents(dateTime: ZonedDateTime) {
        parent.viewModelScope.launch {
            val newStartDate = dateTimeFormatter.formatPeriodStart(dateTime, selectedPeriod.get()!!)
            updateNewPeriod(newStartDate, currentStartDate.get()!!)
            chartTitle.set(newStartDate)
        }
    }

    /**
     * getPreviousStartDate suspends, so the step back runs in a coroutine; the resulting set
     * triggers the start-date listener and its load.
     */
    fun previousPeriod() {
        parent.viewModelScope.launch {
            currentStartDate.set(
                computePreviousStartDate(
                    currentStartDate = currentStartDate.get()!!
                )
            )
        }
    }

    /**
     * No-op until privorioId is set. currentPeriod is read before launching and keys the cache and
     * tracked event, while the request reads selectedPeriod and currentStartDate when the
     * coroutine runs.
     */
    internal fun loadChartData() {
        privorioId?.let { privorioId ->
            val currentPeriod = selectedPeriod.get()!!
            parent.viewModelScope.launch {
                loading.set(true)
                val result =
                    measurementsUseCase(
                        privorioId,
                        selectedPeriod.get()!!,
                        currentStartDate.get()!!
                    )
                when (result) {
                    is Result.Error -> {
                        fetchNewPrivorioChartData(true)
                    }

                    is Result.Success -> {
                        totalValueText.set(formatTotalValueText(result.data.total))
                        chartDataByPeriod[currentPeriod] = result.data.measurements
                        chartData.set(PrivorioChartDataMapper.mapToChartData(result.data.measurements))
                        loading.set(false)
                        error.set(false)
                        // The tracked date is the start instant's local date in the chart zone,
                        // e.g. 23:30 UTC in a UTC+2 zone is 01:30 and counts as the next day.
                        val localizedDate = currentStartDate.get()!!.atZone(getTimezone()).toLocalDate()
                        firebaseRepository.trackEvent(
                            TrackingEvent.PrivorioChargingChartViewEvent(
                                uuid = privorioId,
                                period = currentPeriod,
                                date = localizedDate
                            )
                        )
                        configureNoChartDataState(
                            noDataAvailable = result.data.measurements.isEmpty()
                        )
                    }
                }
            }
        }
    }

    /**
     * Asks the use case with forceRefresh = true. showLoading sets the loading flag for the wait
     * and also decides whether a success is tracked, so the retry from loadChartData, passing
     * true, tracks once, while refreshChartData, passing false, tracks nothing here. Unlike
     * loadChartData it does not fill chartDataByPeriod.
     */
    private fun fetchNewPrivorioChartData(showLoading: Boolean) {
        privorioId?.let { privorioId ->
            error.set(false)
            loading.set(showLoading)
            parent.viewModelScope.launch {
                val result =
                    measurementsUseCase(
                        privorioId,
                        selectedPeriod.get()!!,
                        currentStartDate.get()!!,
                        forceRefresh = true
                    )
                when (result) {
                    is Result.Error -> {
                        loading.set(false)
                        error.set(true)
                        // The error goes to handleCommonError with the snackbar off; error is
                        // already true at this point.
                        handleCommonError(
                            error = result.error,
                            eventHandler = eventHandler,
                            showErrorSnackbar = false
                        )
                    }

                    is Result.Success -> {
                        chartData.set(PrivorioChartDataMapper.mapToChartData(result.data.measurements))
                        totalValueText.set(
                            formatTotalValueText(result.data.total)
                        )
                        loading.set(false)
                        if (showLoading) {
                            firebaseRepository.trackEvent(
                                TrackingEvent.PrivorioChargingChartViewEvent(
                                    uuid = privorioId,
                                    period = selectedPeriod.get()!!,
                                    date = currentStartDate.get()!!.atZone(getTimezone()).toLocalDate()
                                )
                            )
                        }
                        configureNoChartDataState(
                            noDataAvailable = result.data.measurements.isEmpty()
                        )
                    }
                }
            }
        }
    }

    /**
     * The id is stored before the start date is set because that set fires
     * CurrentStartDateChangeListener, whose loadChartData returns early while privorioId is null.
     * This set starts the first load, unless autoPeriod is true or the aligned start equals the
     * current value.
     */
    fun setPrivorioId(privorioId: String) {
        this.privorioId = privorioId
        val today = Instant.now()
        currentStartDate.set(today.periodStart(period, getTimezone()))
    }

    suspend fun computePreviousStartDate(currentStartDate: Instant): Instant =
        chartDataSource.getPreviousStartDate(currentStartDate = currentStartDate)

    suspend fun updateNewPeriod(newPeriod: String, currentStartDate: Instant) =
        chartDataSource.changePeriod(newPeriod = newPeriod, currentStartDate = currentStartDate)

    fun shiftStartDate(currentStartDate: Instant): Instant =
        chartDataSource.advanceStartDate(currentStartDate = currentStartDate)

    /**
     * Returns true and clears the index when one is pending, false otherwise. Tab callbacks return
     * early on true, so the first tab event after syncPeriodSelection does not change the period.
     */
    fun consumePendingTabIndex(): Boolean {
        if (selectedTabIndex.get() > -1) {
            selectedTabIndex.set(-1)
            return true
        }

        return false
    }

    /**
     * Regular tabs clear autoPeriod before the period is set, so the listeners act on the change.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (consumePendingTabIndex()) return

            tab?.let {
                if (it.position == CUSTOM_PERIOD_POSITION) {
                    navigateToCustomSelection()
                } else {
                    autoPeriod.set(false)
                    val period = tabPositionToPeriod(it.position)
                    // ObservableField.set does not notify for an equal value, so notifyChange
                    // forces SelectedPeriodChangeListener to run, e.g. tapping DAY after a custom
                    // range while DAY is still selected moves back to the stored DAY start date.
                    if (period == selectedPeriod.get()) {
                        selectedPeriod.notifyChange()
                    } else {
                        selectedPeriod.set(period)
                    }
                }
            }
        }

        // Reselecting the custom tab reopens the custom selection; reselecting a period tab does
        // nothing.
        override fun onTabReselected(tab: TabLayout.Tab?) {
            if (consumePendingTabIndex()) return

            tab?.let {
                if (it.position == CUSTOM_PERIOD_POSITION) {
                    navigateToCustomSelection()
                }
            }
        }
    }

    fun getTabListener(): TabLayout.OnTabSelectedListener = tabSelectedListener

    /**
     * autoPeriod is set true first, so the listeners ignore the start-date change below instead of
     * loading. loading stays true until showCustomSelectionChartData gets a result or
     * clearCustomSelection runs, and BackEvent goes to eventHandler.
     */
    fun navigateToCustomSelection() {
        autoPeriod.set(true)
        loading.set(true)
        currentStartDate.set(Instant.now())
        eventHandler.invoke(BaseViewModel.BackEvent)
    }

    /**
     * In custom mode, selectedPeriod becomes DAY while autoPeriod is still true, so its listener
     * only updates chartDataSource.period; clearing autoPeriod then runs AutoPeriodChangeListener,
     * and the new unaligned start date Instant.now() fires a regular load. indexOf gives -1 for a
     * period outside PERIODS, leaving no pending tab index.
     */
    fun syncPeriodSelection() {
        if (autoPeriod.get()) {
            selectedPeriod.set(Timeperiod.DAY)
            autoPeriod.set(false)
            currentStartDate.set(Instant.now())
        }
        selectedTabIndex.set(PERIODS.indexOf(selectedPeriod.get()!!))
    }

    /**
     * No-op until privorioId is set. The period comes from RangeCalculator over the start of the
     * first day to the end of the last day, as epoch seconds in the chart zone. set plus
     * notifyChange runs SelectedPeriodChangeListener even when the period is unchanged; in custom
     * mode it only forwards the period. This path does not set loading to true itself.
     */
    fun showCustomSelectionChartData(startTimestamp: Instant, endTimestamp: Instant) {
        privorioId?.let { privorioId ->
            configureNoChartDataState()
            setShowArrows(false)
            val timeperiod = RangeCalculator.periodFor(
                startTimestamp.startOfDay(getTimezone()).epochSecond,
                endTimestamp.endOfDay(getTimezone()).epochSecond
            )

            selectedPeriod.set(timeperiod)
            selectedPeriod.notifyChange()

            chartTitle.set(formatPeriodLabel(startTimestamp, endTimestamp, timeperiod))

            parent.viewModelScope.launch {
                when (val result =
                    customIntervalUseCase(privorioId, startTimestamp, endTimestamp)) {
                    is GetPrivorioMeasurementsCustomIntervalUseCase.Result.Failure -> {
                        loading.set(false)
                        error.set(true)
                        handleCommonError(
                            error = result.commonError,
                            eventHandler = eventHandler,
                            showErrorSnackbar = false
                        )
                    }

                    is GetPrivorioMeasurementsCustomIntervalUseCase.Result.Success -> {
                        totalValueText.set(formatTotalValueText(result.measurements.total))
                        // Custom results are cached and tracked under OVERALL, whatever period
                        // RangeCalculator chose, and mapped over the requested range only.
                        chartDataByPeriod[Timeperiod.OVERALL] = result.measurements.measurements
                        chartData.set(
                            PrivorioChartDataMapper.mapToChartDataInRange(
                                measurements = result.measurements.measurements,
                                startTimestamp,
                                endTimestamp
                            )
                        )
                        loading.set(false)
                        error.set(false)
                        firebaseRepository.trackEvent(
                            TrackingEvent.PrivorioChargingChartViewEvent(
                                uuid = privorioId,
                                period = Timeperiod.OVERALL,
                                date = startTimestamp.atZone(getTimezone()).toLocalDate()
                            )
                        )
                        configureNoChartDataState(
                            noDataAvailable = result.measurements.measurements.isEmpty()
                        )
                    }
                }
            }
        }
    }

    /**
     * Leaves autoPeriod unchanged, so the listeners stay inactive; the no-data state is set with
     * noDataSelected = true.
     */
    fun clearCustomSelection() {
        loading.set(false)
        chartTitle.set("")
        setShowArrows(false)
        configureNoChartDataState(
            noDataSelected = true
        )
    }

    private companion object {
        /**
         * Tab index after the four PERIODS entries; onTabSelected handles it before
         * tabPositionToPeriod would be called.
         */
        private const val CUSTOM_PERIOD_POSITION = 4
        private const val FONT_MULTIPLICATOR = 2f
        /**
         * Order matches tab positions 0 to 3, used both to map a tab to a period and a period back
         * to a tab index.
         */
        private val PERIODS = listOf(Timeperiod.DAY, Timeperiod.WEEK, Timeperiod.MONTH, Timeperiod.YEAR)
    }
}
