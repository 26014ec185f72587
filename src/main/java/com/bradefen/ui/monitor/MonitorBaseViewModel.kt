/*
 * Drives a monitor chart screen. It keeps a list of measurements, collects a measurement stream,
 * asks a fetch-and-store use case for more data, and hands each batch to subclass hooks that turn
 * it into chart data. showMonitorData is the entry point: it refreshes the child view models,
 * starts one collector coroutine, subscribes to the shared calculator's date range subject, and
 * starts a first fetch when no measurements are held yet. Loading, error and no-data state are
 * held by two delegates and exposed through ErrorStateHandler and ChartDataStateHandler. Auto
 * refresh uses RxJava timers kept in the disposables container, which is cleared in onCleared.
 */
package com.bradefen.ui.monitor

import android.os.SystemClock
import android.view.MotionEvent
import androidx.annotation.StringRes
import androidx.core.widget.NestedScrollView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.login.LoginManager
import app.base.EventProvider
import monitor.cards.MonitorCalculator
import monitor.cards.MonitorCardsViewModel
import app.monitor.chart.ChartSeries
import app.monitor.chart.MonitorHelper
import com.bradefen.ui.monitor.chart.combinedChart.MonitorChartData
import com.bradefen.ui.monitor.chart.combinedChart.MonitorChartDataBuilder
import com.bradefen.ui.monitor.tutorials.MonitorTutorialsDialogViewModel
import com.bradefen.utils.Timeperiod
import events.Event
import events.NavigationEvent
import app.result.ApiErrorBase
import app.energy.decrementBy
import app.energy.incrementBy
import app.energy.periodStart
import app.energy.subscribeObservable
import app.binding.adapters.DateTimeFormatter2
import app.monitor.chart2.MonitorChartViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logging.Logger
import energy.measurement.Measurement
import app.measurements.FetchAndStoreMeasurements
import app.measurements.FetchResult
import app.measurements.MeasurementsSnapshot
import app.measurements.ObserveMeasurementsUseCase
import app.tariff.ElectricityTariffUpdateNotifier
import resources.ResourceProvider
import app.ui.state.ChartDataStateHandler
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import app.ui.state.NoDataStateDelegate
import monitor.usecase.UpdateSyncLowestVisibleDateUseCase
import app.init.GetSystemPeriodStartDateUseCase
import app.init.GetSystemUseCase
import app.init.GetTimezoneUseCase
import app.init.ObserveSystemsUseCase
import app.tariff.usecase.GetElectricityTariffSettingsUseCase
import app.tariff.usecase.GetElectricityTariffTypeUseCase
import app.valneto.PrivorioMeasurement
import java.time.Instant
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

/**
 * Some constructor arguments go to the superclass, others build dataSource and the two lazy child
 * view models. Subclasses supply onNewMeasurementsReceived, reloadChart and onVisibleRangeChanged,
 * which receive the data this class loads.
 */
abstract class MonitorBaseViewModel(
    eventProvider: EventProvider,
    val resProvider: ResourceProvider,
    getSystemPeriodStartDateUseCase: GetSystemPeriodStartDateUseCase,
    monitorHelper: MonitorHelper,
    val observeSystemUseCase: ObserveSystemsUseCase,
    getSystemUseCase: GetSystemUseCase,
    getTimezoneUseCase: GetTimezoneUseCase,
    val observeMeasurementsUseCase: ObserveMeasurementsUseCase,
    val fetchAndStoreMeasurementsUseCase: FetchAndStoreMeasurements,
    val monitorChartDataFactory: MonitorChartDataBuilder,
    val updateSyncLowestVisibleDateUseCase: UpdateSyncLowestVisibleDateUseCase,
    getElectricityTariffSettingsUseCase : GetElectricityTariffSettingsUseCase,
    getElectricityTariffTypeUseCase: GetElectricityTariffTypeUseCase,
    private val electricityTariffUpdateNotifier: ElectricityTariffUpdateNotifier,
    private val dateTimeFormatter: DateTimeFormatter2,
    timeperiod: Timeperiod,
    authHandler: LoginManager,
) : MonitorViewModel2(
    eventProvider = eventProvider,
    getSystemPeriodStartDateUseCase = getSystemPeriodStartDateUseCase,
    monitorHelper = monitorHelper,
    timeperiod = timeperiod
), ErrorStateHandler, ChartDataStateHandler, ChartListener {

    /**
     * Starts with isLoading = true, so the loading indicator is on before the first batch arrives.
     * It backs showLoadingIndicator, loadingProgress and every ErrorStateHandler member below.
     */
    private val chartViewModel: LoadingStateDelegate = LoadingStateDelegate(
        resProvider, isLoading = true
    )

    /**
     * Backs noDataVisible, chartVisible, noDataMessage and configureNoChartDataState, so all
     * no-data state lives in one delegate.
     */
    private val statusViewModel = NoDataStateDelegate(
        resProvider
    )

    var pageIndex = 0

    /**
     * Holds the collector started by showMonitorData so that a later call can cancel it first,
     * leaving at most one active collector.
     */
    private var measurementsJob: Job? = null
    /**
     * Kept separately from the container so showMonitorData can dispose only the old date range
     * subscription before it subscribes again.
     */
    private var dateRangeDisposable: Disposable? = null

    /**
     * Assigning a non-null value also adds it to disposables, so clearing the container disposes
     * the timer too. Assigning null does not remove the old entry from the container.
     */
    private var autoRefreshDisposable: Disposable? = null
        set(value) {
            field = value
            value?.let { disposables += it }
        }
    /**
     * Created eagerly with the formatter's zone and shared with both child view models, so the
     * chart and the cards read the same calculator. Its date range subject drives
     * onVisibleRangeChanged.
     */
    val dataSource = MonitorCalculator(
        timeperiod,
        dateTimeFormatter.getZoneId(),
        getElectricityTariffSettingsUseCase,
        resProvider,
        viewModelScope
    )
    /**
     * Created on first access, usually in showMonitorData. It receives this view model as
     * monitorChartUpdater so it can call back into it.
     */
    val chartInteractionViewModel: MonitorChartViewModel by lazy {
        MonitorChartViewModel(
            resProvider = resProvider,
            monitorHelper = monitorHelper,
            monitorChartUpdater = this,
            monitorCalculator = dataSource,
            timeperiod = timeperiod
        )
    }

    /**
     * Lazy like the chart view model. It gets this view model as its last argument and is first
     * touched in showMonitorData or showNoContent.
     */
    val timelineViewModel: MonitorCardsViewModel by lazy {
        MonitorCardsViewModel(
            resProvider,
            monitorHelper,
            getSystemUseCase,
            observeSystemUseCase,
            getElectricityTariffSettingsUseCase,
            getElectricityTariffTypeUseCase,
            dataSource,
            authHandler,
            this
        )
    }

    var motionEvents = ObservableField<MotionEvent>()
        private set

    /**
     * These getters return the delegates' observables, so anything bound to them follows the
     * delegate state directly.
     */
    open val showLoadingIndicator get() = chartViewModel.loading
    open val noDataVisible get() = statusViewModel.noDataVisible
    override val chartVisible get() = statusViewModel.chartVisible

    /**
     * Starts as an empty list rather than null. showMonitorData dereferences it with !!, so it
     * must never be set to null.
     */
    val measurements = ObservableField<List<Measurement>>(emptyList())
    open val loadingProgress get() = chartViewModel.loadingProgress

    /**
     * Is null while no measurements are held; checkAutoRefresh and scheduleAutoRefresh then do
     * nothing at all, not even schedule a timer.
     */
    open val firstMeasurement: Measurement?
        get() = measurements.get()?.firstOrNull()

    private var tariffPeriods: List<PrivorioMeasurement> = listOf()

    /**
     * Receives the result of every setChartDataSets call.
     */
    val chartDataObservable = ObservableField<MonitorChartData>()

    //fixme why is the next date to load set to endDate here?
    var nextDateToLoad: Instant = endDate.get() ?: Instant.now()
        set(value) {
            field = value
            // Converts the value to local time in zoneId for the log line only; the stored Instant
            // is unchanged.
            Logger.info("--> NextDateToLoad: ${LocalDateTime.ofInstant(value, zoneId)}")
        }

    /**
     * Is separate from nextDateToLoad. updateNextDateToLoad and previousPeriod read it with !!,
     * which relies on it never being null.
     */
    open val nextDateToLoadObservable = ObservableField<Instant>(Instant.now())

    /**
     * Is set to true only by handleLoadError when no measurements are held. retry and each
     * collected batch reset it to false.
     */
    val showNoData = ObservableBoolean(false)
    val showRefreshIndicator = ObservableBoolean(false)

    //todo replace with databinding in XML
    val scrollListener =
        NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            loading.set(scrollY != 0)
        }

    val zoomLevel = ObservableInt()

    /**
     * Mirrors the isV4 flag of the most recent batch.
     */
    val hasPreloadedData = ObservableBoolean(false)

    /**
     * Collects tariff updates for the lifetime of viewModelScope. A true emission redraws the
     * chart without resetting it; a false emission is ignored.
     */
    init {
        viewModelScope.launch {
            electricityTariffUpdateNotifier.observeUpdates().collect {
                if (it) {
                    reloadChart(resetChart = false)
                }
            }
        }
    }

    // number of fetch requests currently running
    val loadingCounter = ObservableInt(0)

    /**
     * Uses the first measurement's epoch second as the last refresh time. When a refresh is due it
     * reloads now; otherwise it arms a timer. With no measurements it does neither.
     */
    fun checkAutoRefresh() {
        //todo check when to trigger refresh check
        firstMeasurement?.let {
            if (monitorHelper.isRefreshDue(period = timeperiod, lastRefresh = it.timestamp.epochSecond)) {
                reloadChart(resetChart = false)
            } else {
                scheduleAutoRefresh()
            }
        }
    }

    /**
     * Despite their names, both locals are true in the no-data case. The first is true when the
     * chart is hidden, the second when no ChartSeries entry is visible.
     */
    fun updateNoDataFlags() {
        val dataAvailable = chartVisible.get().not()
        val selectedDataExists = ChartSeries.entries.any { it.isVisible }.not()

        //todo update state / refactor duplicate handling of no data state
        this.configureNoChartDataState(
            noDataAvailable = dataAvailable,
            noDataSelected = selectedDataExists
        )
    }

    /**
     * Always disposes the pending refresh timer. With clearAll it also clears the whole
     * CompositeDisposable, which disposes the date range subscription and every other subscription
     * added to it.
     */
    fun cancelAutoRefresh(clearAll: Boolean) {
        autoRefreshDisposable?.dispose()
        autoRefreshDisposable = null

        if (clearAll) {
            disposables.clear()
        }
    }

    /**
     * Clears every tracked subscription, including the refresh timer, after the superclass cleanup
     * runs.
     */
    public override fun onCleared() {
        super.onCleared()
        cancelAutoRefresh(true)
    }

    /**
     * Fetches or loads new data if required starting with a chosen date as the starting point.
     *
     * @param before - the start date for the new data
     * @param showLoadingIndicator - whether a loading indicator shall be shown
     * @param showRefreshIndicator - whether a refresh indicator shall be shown
     * @param force - whether a new data fetch shall be started even if another fetch is still running
     */
    open fun fetchNewData(
        before: Instant,
        showLoadingIndicator: Boolean = true,
        showRefreshIndicator: Boolean = true,
        force: Boolean = false
    ) {
        //todo and first/last api date needs to be known to avoid requesting non-existent measurements
        if (before == endDate.get()) {
            // A request for the current endDate always shows the loading indicator, whatever the
            // caller passed.
            this.showLoadingIndicator.set(true)
            this.showRefreshIndicator.set(showRefreshIndicator)
        } else {
            this.showLoadingIndicator.set(showLoadingIndicator)
            this.showRefreshIndicator.set(showRefreshIndicator)
        }

        //prevent parallel fetch requests unless forced
        if (loadingCounter.get() == 0 || force) {
            // Starts a fetch only when loadingCounter shows no running request, or when force is
            // true. Otherwise the call only changes the indicators.
            viewModelScope.launch {
                loadingCounter.incrementBy(1)
                // Each result clears the indicators in its own way. Success and NoContent hide
                // both indicators, RequestRunning leaves them as they are, and Failed passes the
                // error to handleLoadError.
                when (val status = fetchAndStoreMeasurementsUseCase.fetchAndStore(timeperiod, before)) {
                    is FetchResult.Success -> {
                        Logger.info("--> Measurements: Fetched data successfully for ${status.startDateOfRequest} - ${status.endDateOfRequest}")

                        //todo inform ui about new loading state
                        this@MonitorBaseViewModel.showRefreshIndicator.set(false)
                        this@MonitorBaseViewModel.showLoadingIndicator.set(false)
                    }

                    // No data for the range: both indicators are hidden and the no-content state
                    // is shown.
                    FetchResult.NoContent -> {
                        Logger.info("--> No data available for the selected timerange")
                        this@MonitorBaseViewModel.showRefreshIndicator.set(false)
                        this@MonitorBaseViewModel.showLoadingIndicator.set(false)
                        showNoContent()
                    }

                    is FetchResult.RequestRunning -> {
                        //todo possible add user feedback when data request is pending
                        Logger.info("--> Measurements: Request already running for ${status.startDateOfRequest} - ${status.endDateOfRequest}")
                    }
                    is FetchResult.Failed -> {
                        Logger.warning("${status.error} - error occurred while loading new monitor data")
                        handleLoadError(status.error)
                    }
                }
                // Decrements after whichever branch ran, so a later non-forced fetchNewData can
                // start again.
                loadingCounter.decrementBy(1)
            }
        }
    }

    /**
     * Marks the chart as having no data and also stops the timeline's loading state, so neither
     * view keeps spinning.
     */
    protected fun showNoContent() {
        Logger.info("--> Measurements: Show no content available")
        configureNoChartDataState(noDataAvailable = true)
        timelineViewModel.getLoading().set(false)
    }

    /**
     * Order matters here. The children refresh and the no-data flags update before the collector
     * starts, and the indicator stays on only while the list is empty.
     */
    open fun showMonitorData() {
        chartInteractionViewModel.refresh()
        timelineViewModel.onRefresh()
        updateNoDataFlags()
        showLoadingIndicator.set(measurements.get()!!.isEmpty())
        //todo hotfix
        if (measurements.get()!!.isEmpty()) {
            // With no measurements held, the next date to load is reset to the start of the
            // current period in zoneId.
            nextDateToLoadObservable.set(Instant.now().periodStart(timeperiod, zoneId))
        }
        //observe new measurements
        measurementsJob?.cancel()
        // After the catch block runs, the flow completes and this collector stops. New batches
        // then arrive only after showMonitorData runs again, for example through retry.
        measurementsJob = viewModelScope.launch {
            observeMeasurementsUseCase(timeperiod = timeperiod)
                .catch { error ->
                    Logger.error(error, "--> Observe of measurements data failed, fetching new data")
                    nextDateToLoadObservable.set(Instant.now().periodStart(timeperiod, zoneId))
                    fetchNewData(
                        before = nextDateToLoad,
                        showLoadingIndicator = true,
                        showRefreshIndicator = false,
                    )
                }
                .collect { measurementsBatch ->
                    showLoadingIndicator.set(false)
                    showNoData.set(false) //todo check value for logic and necessity
                    val newMeasurements = measurementsBatch.measurements
                    hasPreloadedData.set(measurementsBatch.isV4)

                    Logger.info("--> Received new data for $timeperiod, size: ${newMeasurements.size}")

                    // SystemChanged and CacheWiped pass wiped = true so the subclass replaces its
                    // data; CacheExtended passes false. SystemChanged also turns loading on and
                    // refreshes the flags before the hook runs. syncPosition is left at its
                    // default of null.
                    when (measurementsBatch) {
                        is MeasurementsSnapshot.SystemChanged -> {
                            showLoadingIndicator.set(true)
                            updateNoDataFlags()
                            onNewMeasurementsReceived(
                                measurements = newMeasurements,
                                wiped = true,
                                isV4 = measurementsBatch.isV4,
                            )
                        }

                        is MeasurementsSnapshot.CacheWiped -> {
                            onNewMeasurementsReceived(
                                measurements = newMeasurements,
                                wiped = true,
                                isV4 = measurementsBatch.isV4,
                            )
                        }

                        is MeasurementsSnapshot.CacheExtended -> {
                            onNewMeasurementsReceived(
                                measurements = newMeasurements,
                                wiped = false,
                                isV4 = measurementsBatch.isV4,
                            )
                        }
                    }

                    // Runs after the hook so the flags reflect the new data. A tutorials event is
                    // posted for every batch.
                    updateNoDataFlags()
                    handleEvent(MonitorTutorialsDialogViewModel.TutorialsStartEvent)
                }
        }

        //update the visible range whenever the selected date range changes
        dateRangeDisposable?.dispose()
        // Each new range from the shared calculator is passed to onVisibleRangeChanged. The
        // subscription is also added to the container, so cancelAutoRefresh(true) ends it.
        dataSource.getDateRangeSubject().subscribeObservable(
            onNext = {
                onVisibleRangeChanged(from = it.from, to = it.to)
            }
        )
            .also {
                dateRangeDisposable = it
                disposables += it
            }


        // Fetches only when nothing is held yet; otherwise the collector above supplies the data.
        if (measurements.get()!!.isEmpty()) {
            fetchNewData(
                before = nextDateToLoad,
                showLoadingIndicator = true,
                showRefreshIndicator = false,
            )
        }
    }

    /**
     * Called from the collector coroutine with each batch. When wiped is true, the batch replaces
     * the earlier data instead of extending it.
     */
    abstract suspend fun onNewMeasurementsReceived(
        measurements: List<Measurement>,
        wiped: Boolean,
        isV4: Boolean,
        syncPosition: Instant? = null
    )

    abstract fun reloadChart(resetChart: Boolean)
    abstract fun onVisibleRangeChanged(from: Instant, to: Instant?)

    /**
     * Moves the observable date through the inherited adjustStartDate; the observable must not be
     * null.
     */
    open fun updateNextDateToLoad() {
        nextDateToLoadObservable.set(adjustStartDate(nextDateToLoadObservable.get()!!))
    }

    /**
     * Passes null as the lowest visible date for the current time period.
     */
    open fun updateLowestVisibleDate() {
        viewModelScope.launch {
            updateSyncLowestVisibleDateUseCase(timeperiod, null)
        }
    }
    /**
     * Replaces the observable date with the value from the inherited clampStartDate.
     */
    open fun previousPeriod() {
        viewModelScope.launch {
            nextDateToLoadObservable.set(clampStartDate(nextDateToLoadObservable.get()!!))
        }

    }

    /**
     * Both indicators are hidden first, whatever the kind of error.
     */
    private fun handleLoadError(error: ApiErrorBase) {
        showLoadingIndicator.set(false)
        showRefreshIndicator.set(false)

        // A Generic error wrapping NoSuchElementException shows the no-content state and no error
        // UI.
        if (error is ApiErrorBase.Generic && error.throwable is NoSuchElementException) {
            // an empty response means there is no data for the requested range
            Logger.info("--> No data available for the selected timerange")
            showNoContent()

        } else {
            // The no-data flag is set only when nothing is shown, so an existing chart stays
            // visible while the common error handling reports the failure.
            if (measurements.get().isNullOrEmpty()) {
                showNoData.set(true)
            }
            handleCommonError(error, this::handleEvent)
        }
    }

    /**
     * Creates the new chart data from the given measurements list limited to the set period and publishes it.
     */
    open fun setChartDataSets(
        measurements: List<Measurement>,
        from: Instant? = null,
        to: Instant? = null,
        preloadedIntervalSize: Int = 0,
        futureValuesCount: Int = 0,
        syncPosition: Instant? = null

    ) {
        // Observable.just takes a value that is already computed, so buildChartData runs right
        // away on the calling thread.
        val observableChartData = Observable.just(
            monitorChartDataFactory.buildChartData(
                measurements = measurements,
                timePeriod = timeperiod,
                startTimestamp = from,
                endTimestamp = to,
                preloadedIntervalSize = preloadedIntervalSize,
                futureValuesCount = futureValuesCount
            )
        )

        // Publishes the single built value into chartDataObservable.
        observableChartData.subscribeObservable(
            onNext = {
                chartDataObservable.set(it)
            })

    }

    /**
     * Resets the no-data flag and turns loading on, then reruns showMonitorData, which restarts
     * the collector and the range subscription.
     */
    override fun retry() {
        Logger.warning("--> Retry Button Clicked")
        showNoData.set(false)
        showLoadingIndicator.set(true)
        showMonitorData()
    }

    /**
     * Run this logic to customize chart data/view state, etc. after the chart data was extended
     */
    override fun onChartExtended(chartWasExtended: Boolean) {

    }

    /**
     * Computes the delay as secondsUntilNextRefresh minus device uptime in whole seconds. Example:
     * a helper result of 500 at 300 s of uptime gives 200 s; any result of 0 or less falls back to
     * a fixed 60 s.
     */
    fun scheduleAutoRefresh() {
        firstMeasurement?.let {
            // Disposes the previous timer so that only one auto refresh is pending.
            autoRefreshDisposable?.dispose()

            val instant = (monitorHelper.secondsUntilNextRefresh(
                timePeriod = timeperiod,
                lastTimestamp = it.timestamp.epochSecond
            )
                    - (SystemClock.uptimeMillis() / 1000))

            if (instant <= 0) {
                // Completable.timer without a scheduler fires on RxJava's computation scheduler,
                // so reloadChart runs off the main thread here. The setter also adds the timer to
                // the container.
                autoRefreshDisposable = Completable.timer(60, TimeUnit.SECONDS).subscribe {
                    reloadChart(resetChart = false)
                }

                Logger.info("--> Monitor auto refresh scheduled in 60 seconds")
            } else {
                // Has the same effect as the other branch, reloading without a reset once the
                // timer completes, only with the computed delay.
                autoRefreshDisposable = Completable.timer(instant, TimeUnit.SECONDS)
                    .doOnComplete {
                        reloadChart(resetChart = false)
                    }
                    .subscribe()

                Logger.info("--> Monitor auto refresh scheduled in ${instant} seconds")
            }
        }
    }

    // ErrorStateHandler Implementation
    override val errorMessage get() = chartViewModel.errorMessage

    /**
     * Like errorMessage, these members return the loading delegate's observables, so error UI
     * bound here follows the delegate.
     */
    override val progressVisible get() = chartViewModel.progressVisible

    override val icon get() = chartViewModel.icon

    override val backgroundDrawable get() = chartViewModel.backgroundDrawable

    override val isRetryButtonVisible get() = chartViewModel.isRetryButtonVisible

    /**
     * Only forwards to the loading delegate with the same arguments.
     */
    @Deprecated("Deprecated")
    override fun showGeneralOrNoInternetError(
        error: Throwable,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        @StringRes errorMessageRes: Int?
    ) {
        chartViewModel.showGeneralOrNoInternetError(
            error, eventHandler, showUI, showErrorSnackbar, errorMessageRes
        )
    }

    /**
     * Forwards to the loading delegate; handleLoadError reaches the error UI through this method.
     */
    override fun handleCommonError(
        error: ApiErrorBase,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        @StringRes errorMessageRes: Int?
    ) {
        chartViewModel.handleCommonError(
            error, eventHandler, showUI, showErrorSnackbar, errorMessageRes
        )
    }

    // ChartDataStateHandler Implementation
    override val noDataMessage: ObservableField<String> get() = statusViewModel.noDataMessage


    /**
     * Forwards all three flags to the no-data delegate, so updateNoDataFlags and showNoContent
     * both end up changing its state.
     */
    override fun configureNoChartDataState(
        noDataAvailable: Boolean, noDataSelected: Boolean,
        noDateRangeSelected: Boolean
    ) {
        statusViewModel.configureNoChartDataState(
            noDataAvailable, noDataSelected, noDateRangeSelected
        )
    }
    object RedirectEvent : NavigationEvent()
    object ResetChartEvent : NavigationEvent()

}
