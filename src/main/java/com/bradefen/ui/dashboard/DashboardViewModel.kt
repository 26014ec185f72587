/*
 * Drives the dashboard screen by turning system, MCU and dashboard data into bindable fields, tile
 * lists and navigation or dialog events. On create, init starts a one-off system lookup, the
 * periodic dashboard observation, a one-shot dashboard load, an MCU lookup and a watcher for
 * privorio charging. Each successful dashboard passes through applyDashboard, which stores it,
 * clears the indicators and rebuilds the cards, both tile lists, the status banner and the status
 * text. Failures pass through handleUpdateFailure, which picks the message from the error type.
 * privorioCount and remoteShutdown are written by the system and MCU lookups and read each time
 * the tiles are rebuilt. The periodic job is stopped in onStop and restarted in onStart.
 */
package com.bradefen.ui.dashboard

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.EventProvider
import app.binding.adapters.DateTimeFormatter2
import app.binding.adapters.NetworkStateMonitor
import app.binding.adapters.Result
import app.config2.DialogInfo
import app.demo.DemoModeRepository
import device.status.McuState
import device.status.OperationalMode
import app.di.AppConfig
import app.energy.EnergyLabelFormatter
import app.energy.InternetDisconnectedException
import app.energy.isNonDefaultZone
import app.result.ApiErrorBase
import viewmodels.TabViewModel
import app.init.GetSystemUseCase
import app.init.GetTimezoneUseCase
import logging.Logger
import app.measurement.Measurement
import dashboard.model.Dashboard
import app.exceptions.ServiceException
import calveLin.CalveLinItemViewModel
import app.analytics2.AppConfig as RemoteConfigRepository
import app.result.ApiError
import app.tutorials.DemoAccessManager
import app.system.state.SystemInfoProvider
import app.tariff.ElectricityTariffUpdateNotifier
import app.tariff.usecase.GetElectricityTariffSettingsUseCase
import tariffs.forecast.ElectricityPriceSettingsProvider
import tariffs.forecast.GetTariffsForecastUseCase
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import energy.unit.PowerUnit
import app.usecase.dashboard.GetDashboardUseCase
import app.usecase.dashboard.GetMcuStateUseCase
import app.usecase.dashboard.ObserveDashboardPeriodicallyUseCase
import app.usecase.dashboard.ObserveDashboardUseCase
import app.usecase.britenia.IsBriteNiaAvailableForCalveLinUseCase
import app.usecase.britenia.ObserveBriteNiaSettingsPeriodicallyUseCase
import app.privorio.usecase.GetAllWallboxes
import app.privorio.usecase.GetPrivorioById
import com.bradefen.R
import com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogConfig
import com.bradefen.ui.commonDialogs.bottomSheet.ButtonConfiguration
import com.bradefen.ui.commonViews.AutarkyCardViewModel
import com.bradefen.ui.commonViews.BatteryLevelCardViewModel
import app.dashboard3.SingleMeasurementFlower
import app.dashboard3.DashboardFlowerElement
import app.dashboard3.DualMeasurementFlower
import com.bradefen.ui.dashboard.views.dashboardFlower.DashboardFlowerView
import com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsViewModel
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.main.MainViewModel
import com.bradefen.ui.main.OnlineSystemStateManager
import com.bradefen.ui.monitor.chart.MonitorChartFilter
import de.ka.jamit.arch.base.BaseViewModel
import events.UiEvent
import resources.ResourceProvider
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.format.TextStyle
import java.net.UnknownHostException
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

/**
 * Observes the screen lifecycle and takes loading and error handling from a LoadingStateDelegate
 * with a visible retry button; retry is overridden at the end of the class and restarts init.
 */
class DashboardViewModel(
    eventProvider: EventProvider,
    private val appConfig: AppConfig,
    private val clock: Clock,
    private val resProvider: ResourceProvider,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val measurementFormatter: EnergyLabelFormatter,
    private val dateTimeFormatter: DateTimeFormatter2,
    private val demoModeRepository: DemoModeRepository,
    private val getSystemUseCase: GetSystemUseCase,
    private val getTimezoneUseCase: GetTimezoneUseCase,
    private val observeDashboardPeriodicallyUseCase: ObserveDashboardPeriodicallyUseCase,
    private val getDashboardUseCase: GetDashboardUseCase,
    private val observeDashboardUseCase: ObserveDashboardUseCase,
    private val getSystemInformationStateUseCase: SystemInfoProvider,
    private val onlineSystemStateManager: OnlineSystemStateManager,
    private val getMcuStateUseCase: GetMcuStateUseCase,
    private val getAllWallboxesUseCase: GetAllWallboxes,
    private val getPrivorioByIdUseCase: GetPrivorioById,
    private val getElectricityTariffSettingsUseCase: GetElectricityTariffSettingsUseCase,
    private val electricityTariffUpdateNotifier: ElectricityTariffUpdateNotifier,
    private val observeBriteNiaSettingsPeriodicallyUseCase: ObserveBriteNiaSettingsPeriodicallyUseCase,
    private val isBriteNiaAvailableForCalveLinUseCase: IsBriteNiaAvailableForCalveLinUseCase,
    private val observeElectricityPriceSettingsUseCase: ElectricityPriceSettingsProvider,
    private val getTariffsForecastUseCase: GetTariffsForecastUseCase,
    private val demoAccessManager: DemoAccessManager,
    private val networkStateMonitor: NetworkStateMonitor,
) : BaseViewModel(eventProvider),
    ErrorStateHandler by LoadingStateDelegate(resProvider, retryButtonVisible = true),
    DefaultLifecycleObserver {

    // Set to true only by refresh and cleared whenever a dashboard is applied or a failure is
    // handled.
    val refreshing = ObservableBoolean(false)

    /**
     * True while a load that the screen waits for runs.
     */
    val isLoading = ObservableBoolean(true)

    // Set to true only when a one-shot load fails, because that is the only caller passing
    // showUpdateFailedMessage as false; each applied dashboard clears it again.
    val errorFlag = ObservableBoolean(false)

    /**
     * Loads besides the main one; the loading containers also show while it is non-zero.
     */
    val commonState = ObservableInt(0)

    // Holds the last applied dashboard and stays null until the first success. lastUpdateInfoItems
    // maps it, and failure handling reads its timestamp for the status text.
    private val dashboardState: MutableLiveData<Dashboard?> = MutableLiveData()

    // The factory gets navigateToTarget so that its tiles and items can raise navigation events
    // through this view model.
    private val itemFactory = DashboardItemFactory(measurementFormatter, ::navigateToTarget)

    // Written only when the system info state is Available and never cleared on NoInfo, so
    // showItemInfoDialog can still show the last information received.
    val infoDialogState = ObservableField<DialogInfo>()

    // Filled by setVersionInfo with either a formatted time or a failure text, followed by the
    // version.
    val statusText = ObservableField("")
    val mcuVisible = ObservableBoolean(false)
    // While this is true, updateStatusBanner does not fill the banner, so a banner from the online
    // system state is not replaced by the update notice.
    private val bannerVisible = ObservableBoolean(false)
    private val highlightVisible = ObservableBoolean(false)

    // Written only when both texts are non-blank; hiding the banner leaves the previous texts in
    // place.
    private var bannerTitle: String = ""
    private var bannerBody: String = ""

    // A tap opens the energy selector with the AUTARKY chart filter.
    val autarkyViewModel = AutarkyCardViewModel(resProvider) {
        handleEvent(
            NavigationEvent(
                R.id.energySelectorFragment,
                MonitorChartFilter.AUTARKY
            )
        )
    }

    // In a running demo a tap opens the options sheet instead of the settings.
    val tariffViewModel = BatteryLevelCardViewModel(resProvider) {
        if (demoAccessManager.isRunning()) {
            handleEvent(MainActivity.ShowOptionsSheetEvent)
        } else {
            handleEvent(SettingsEvent)
        }
    }

    // Comes from the size of the privorio id list in the system lookup and stays 0 until that
    // lookup succeeds. It decides between no privorio tile, a summary or overview for several, and
    // details for exactly one.
    private var privorioCount = 0
    // Updated by updateMcuState and passed to the battery tile and the battery item; it is forced
    // to false in demo mode and when there is no info.
    private var remoteShutdown = false

    // Empty until the system lookup reports a selected system; it is set back to null when the
    // system is not selected.
    val privorioViewModel = ObservableField<CalveLinItemViewModel>()
    val privorioFlag = ObservableBoolean(false)

    // Last update text, followed by a fixed hint entry
    val lastUpdateInfoItems: LiveData<List<TabViewModel>> = dashboardState.map { dashboardData ->
        val lastUpdate = dashboardData?.let { dashboardInfo ->
            val now = Instant.now(clock)
            val datePattern = dateTimeFormatter.formatInstantWithDivider(dashboardInfo.timestamp)
            // The check is inclusive, so with UPDATE_INTERVAL at 10 minutes a timestamp 10 minutes
            // old still counts as current and one 11 minutes old gets the outdated text.
            if (Duration.between(dashboardInfo.timestamp, now) <= UPDATE_INTERVAL) {
                resProvider.getString(R.string.dashboard_last_update, datePattern)
            } else {
                resProvider.getString(R.string.dashboard_last_updated_outdated, datePattern)
            }
        }
        // The list always has two entries; before the first dashboard the first entry shows the
        // unknown text.
        listOf(
            TabViewModel(lastUpdate ?: resProvider.getString(R.string.dashboard_last_update_unknown)),
            TabViewModel(resProvider.getString(R.string.dashboard_info_hint)),
        )
    }

    val flowerCount: MutableLiveData<Int> = MutableLiveData(0)
    // True while flowerCount is 0, which is its starting value.
    val noFlowers: LiveData<Boolean> = flowerCount.map { it == 0 }
    // topItems is filled by updateSecondaryItems and bottomItems by updateDashboardItems, each
    // time a dashboard is applied.
    val topItems = ObservableField<List<SingleMeasurementFlower>>(mutableListOf())
    val bottomItems = ObservableField<List<DualMeasurementFlower>>(mutableListOf())

    // Written only by the collector started in observePrivorioChargingWithZeroConsumption.
    val privorioChargingWithZeroConsumption = ObservableBoolean(false)

    // Holds the periodic dashboard collection. null means no collection is running, and onStart
    // relies on this to decide whether to start one.
    private var dashboardJob: Job? = null

    // Shows an info-only sheet with both buttons hidden, so it can only be dismissed because it is
    // cancelable.
    val flowerCallback = DashboardFlowerView.OnShowConsumptionInfoListener {
        handleEvent(
            MainActivity.ShowBottomSheetEvent(
                BottomSheetDialogConfig(
                    resProvider.getString(R.string.consumption_info_title),
                    resProvider.getString(R.string.consumption_info_description),
                    null,
                    null,
                    ButtonConfiguration(isVisible = false),
                    ButtonConfiguration(isVisible = false),
                    cancelable = true
                )
            )
        )
    }

    private fun navigateToTarget(target: DashboardFlowerElement) {
        // navigationTarget is destructured into the destination id and the chart filter.
        val (dest, filter) = target.navigationTarget
        handleEvent(NavigationEvent(dest, filter))
    }

    // Each call launches a new collector in viewModelScope. An error ends the collection after it
    // is logged, and states other than the two handled ones leave the banner unchanged. DoNothing
    // hides the banner, because updateBanner hides it on null texts.
    private fun observeAndShowOnlineSystemState() {
        viewModelScope.launch {
            onlineSystemStateManager.observeAndShowOnlineSystemState()
                .catch { throwable ->
                    Logger.debug("There was an error on observing the online system state info $throwable")
                }
                .collect { state ->
                    when (state) {
                        is OnlineSystemStateManager.OnlineStateUi.ShowOnlineStateConfig -> updateBanner(
                            title = state.title,
                            subtitle = state.description
                        )

                        is OnlineSystemStateManager.OnlineStateUi.DoNothing -> updateBanner(title = null, subtitle = null)
                        else -> {}
                    }
                }
        }
    }

    private fun observeDashboard() {
        Logger.debug("--> observeDashboard")
        // The previous job is cancelled first so that a repeated call does not leave two periodic
        // collections writing the same fields.
        dashboardJob?.cancel()
        dashboardJob = viewModelScope.launch {
            // Exceptions thrown upstream restart the flow after they are reported, while Error
            // results are reported in collect and do not restart it. The retry predicate sets no
            // limit or delay of its own.
            observeDashboardPeriodicallyUseCase()
                // every failure is reported and the flow is restarted
                .retryWhen { throwable, _ ->
                    handleUpdateFailure(
                        throwable = throwable,
                        showUpdateFailedMessage = true,
                        isInitialization = false
                    )
                    true
                }
                .collect { result ->
                    when (result) {
                        is ObserveDashboardPeriodicallyUseCase.Result.Success -> applyDashboard(
                            dashboard = result.dashboard,
                            isInitialization = false
                        )

                        is ObserveDashboardPeriodicallyUseCase.Result.Error -> {
                            // Error results are turned into exceptions with no cause, so
                            // handleUpdateFailure branches on the exception itself.
                            // NoInternetConnection gives the no-internet status text,
                            // LoginRequired gives the login-required common error, and Unknown
                            // falls through to the failure title.
                            val error = when (result) {
                                ObserveDashboardPeriodicallyUseCase.Result.Error.NoInternetConnection -> InternetDisconnectedException()
                                ObserveDashboardPeriodicallyUseCase.Result.Error.LoginRequired -> ServiceException()
                                ObserveDashboardPeriodicallyUseCase.Result.Error.Unknown -> IllegalStateException()
                            }
                            handleUpdateFailure(
                                throwable = error,
                                showUpdateFailedMessage = true,
                                isInitialization = false
                            )
                        }
                    }
                }
        }
    }

    // The flag is true only when isAnyPrivorioCharging is exactly true, so null counts as not
    // charging, and the building details item reports zero. The same item the dashboard list uses
    // decides whether consumption is zero.
    private fun observePrivorioChargingWithZeroConsumption() {
        viewModelScope.launch {
            observeDashboardUseCase.observeDashboard().collect { dashboard ->
                val hasZeroConsumption = itemFactory.createBuildingDetailsItem(dashboard).isZero()
                privorioChargingWithZeroConsumption.set(dashboard.isAnyPrivorioCharging == true && hasZeroConsumption)
            }
        }
    }

    // Branches are chosen by throwable.cause, or by the throwable itself when it has no cause. With
    // showUpdateFailedMessage the error is shown in the status text or as an event and errorFlag
    // stays as it was; without it, errorFlag is set and the generic handler runs. Loading and
    // refreshing indicators are always cleared first so a failure never leaves a spinner running.
    private suspend fun handleUpdateFailure(
        throwable: Throwable,
        showUpdateFailedMessage: Boolean,
        isInitialization: Boolean
    ) {
        refreshing.set(false)
        isLoading.set(false)
        // On the initial load the online state observation is started even if the load fails, so
        // its banner can still show.
        if (isInitialization) {
            observeAndShowOnlineSystemState()
        }

        if (showUpdateFailedMessage) {
            // Example: an UnknownHostException wrapped as the cause of another exception is still
            // treated as a lost connection, because the cause is inspected first.
            val reason = throwable.cause ?: throwable
            val hasNoInternetConnection =
                reason is InternetDisconnectedException || reason is UnknownHostException
            if (hasNoInternetConnection) {
                // The timestamp comes from the last applied dashboard. Before any success it is
                // null, so setVersionInfo returns at once and the status text is left unchanged.
                setVersionInfo(dashboardState.value?.timestamp, true, true)
            } else {
                when (reason) {
                    is ApiError -> {
                        // The original throwable is passed here, not the unwrapped reason.
                        showGeneralOrNoInternetError(throwable, ::handleEvent)
                    }

                    is ServiceException -> {
                        // A ServiceException is reported as a login-required error whatever its
                        // message.
                        handleCommonError(ApiErrorBase.LoginRequired, ::handleEvent)
                    }

                    else -> {
                        // Any other reason, including the IllegalStateException made for unknown
                        // errors, only changes the status text to the failure title.
                        setVersionInfo(dashboardState.value?.timestamp, true)
                    }
                }
            }
        } else {
            // Without the inline message the error is signalled by errorFlag and by the generic
            // handler.
            errorFlag.set(true)
            showGeneralOrNoInternetError(throwable, ::handleEvent)
        }
    }

    private suspend fun applyDashboard(dashboard: Dashboard, isInitialization: Boolean = false) {
        // The dashboard is stored first so that lastUpdateInfoItems and later failure handling use
        // this timestamp. Setting LiveData.value needs the main thread, which is where
        // viewModelScope runs by default.
        dashboardState.value = dashboard
        if (isInitialization) {
            observeAndShowOnlineSystemState()
        }
        errorFlag.set(false)
        refreshing.set(false)
        isLoading.set(false)
        updateLayoutItems(dashboard)
        // Both tile lists read privorioCount and remoteShutdown as they are at this moment.
        updateDashboardItems(dashboard)

        updateSecondaryItems(dashboard)
        // The banner check comes after the tiles. Its result depends on whether a banner is
        // already visible.
        updateStatusBanner(dashboard)
        // A successful update always shows the formatted timestamp rather than a failure text.
        setVersionInfo(dashboard.timestamp, false, false)
    }

    private fun updateSecondaryItems(dashboard: Dashboard) {
        val bottomList = mutableListOf<SingleMeasurementFlower>()
        bottomList.add(itemFactory.createGenerationTile(dashboard))
        bottomList.add(itemFactory.createBatteryTile(dashboard, remoteShutdown))
        bottomList.add(itemFactory.createBuildingTile(dashboard))
        // remoteShutdown and privorioCount come from the last completed MCU and system lookups.
        // Tile order is generation, battery, building, then one privorio tile (a summary for more
        // than one privorio, details for exactly one), then grid. A null tile from the factory is
        // left out.
        if (privorioCount > 0) {
            if (privorioCount > 1) {
                itemFactory.createPrivorioSummaryTile(dashboard)?.let { bottomList.add(it) }
            } else {
                itemFactory.createPrivorioDetailsTile(dashboard)?.let { bottomList.add(it) }
            }
        }
        bottomList.add(itemFactory.createGridTile(dashboard))
        // The single-measurement tiles are published to topItems, despite the local list's name.
        topItems.set(bottomList)
    }

    private fun updateDashboardItems(dashboard: Dashboard) {
        val items = mutableListOf<DualMeasurementFlower>()
        items.add(itemFactory.createGenerationDetailsItem(dashboard))
        items.add(itemFactory.createBatteryDetailsItem(dashboard, remoteShutdown))
        items.add(itemFactory.createBuildingDetailsItem(dashboard))

        // Same ordering and privorio rule as the bottom tiles.
        if (privorioCount > 0) {
            if (privorioCount > 1) {
                itemFactory.createPrivorioOverviewItem(dashboard)?.let { items.add(it) }
            } else {
                itemFactory.createPrivorioDetailsItem(dashboard)?.let { items.add(it) }
            }
        }
        items.add(itemFactory.createGridDetailsItem(dashboard))

        // The dual-measurement items are published to bottomItems.
        bottomItems.set(items)
    }


    private fun updateLayoutItems(dashboard: Dashboard) {
        // Both cards are updated before the tile lists on every applied dashboard.
        autarkyViewModel.update(dashboard)
        tariffViewModel.update(dashboard)
    }

    private fun updateBanner(title: String?, subtitle: String?) {
        // A single missing or blank text hides the whole banner; partial content is never shown.
        if (title.isNullOrBlank() || subtitle.isNullOrBlank()) {
            bannerVisible.set(false)
            return
        }
        bannerTitle = title
        bannerBody = subtitle
        bannerVisible.set(true)
    }

    private fun updateMcuState(mcuState: McuState?) {
        // With Available, the dialog info is always stored. In a running demo the MCU section is
        // hidden and remoteShutdown is cleared; otherwise remoteShutdown is true only for
        // OperationalMode.REMOTE_SHUTDOWN, and a null mcuState gives false. NoInfo hides the
        // section and clears the flag.
        when (val state = getSystemInformationStateUseCase.resolveState(mcuState)) {
            is SystemInfoProvider.SystemInfoState.Available -> {
                infoDialogState.set(state.information)
                if (demoModeRepository.isDemoModeRunning()) {
                    remoteShutdown = false
                    mcuVisible.set(false)
                } else {
                    remoteShutdown = mcuState?.operationalMode == OperationalMode.REMOTE_SHUTDOWN
                    mcuVisible.set(true)
                }
            }

            SystemInfoProvider.SystemInfoState.NoInfo -> {
                remoteShutdown = false
                mcuVisible.set(false)
            }
        }
    }

    private suspend fun setVersionInfo(
        timestamp: Instant?,
        isUpdateFailed: Boolean = false,
        isNoInternetConnection: Boolean = false,
    ) {
        // Without a timestamp nothing is written, so the status text keeps its previous value.
        if (timestamp == null) {
            return
        }

        // Only a successful update formats the timestamp. A failure shows the no-internet text or
        // the failure title in place of the time.
        val infoText = when {
            isUpdateFailed && !isNoInternetConnection ->
                resProvider.getString(R.string.online_state_failure_title)

            isUpdateFailed && isNoInternetConnection -> {
                resProvider.getString(R.string.no_internet_connection)
            }

            else -> {
                // The zone is looked up here and again in getTimezoneAbbreviation, which makes two
                // suspending calls per update.
                val timezone = getTimezoneUseCase()
                val zonedDateTime = timestamp.atZone(timezone)
                dateTimeFormatter.formatDateAndTime(zonedDateTime)
            }
        }

        val abbreviation = getTimezoneAbbreviation()

        // Example: a failed update without internet and a non-default zone gives the no-internet
        // text, a space, the short zone name, then " - v", the version name and the version code
        // in parentheses; with the default zone the zone part and its space are left out.
        statusText.set(
            if (abbreviation.isNotEmpty())
                "$infoText $abbreviation - v${appConfig.versionName}(${appConfig.versionCode})"
            else
                "$infoText - v${appConfig.versionName}(${appConfig.versionCode})"
        )
    }

    private suspend fun getTimezoneAbbreviation(): String {
        val timezone = getTimezoneUseCase()
        // For the default zone an empty string is returned, and setVersionInfo then drops the
        // separating space.
        return if (timezone.isNonDefaultZone()) {
            timezone.getDisplayName(TextStyle.SHORT, Locale.getDefault())
        } else {
            ""
        }
    }

    // The item view model is built once, and later calls only reload it, so the privorio ids from
    // the first call stay in use. Passing this shares the loading and error state with the
    // dashboard.
    private fun initPrivorioViewModel(privorioIds: List<String>) {
        val viewModel = privorioViewModel.get()
        if (viewModel == null) {
            val pwViewModel = CalveLinItemViewModel(
                resProvider = resProvider,
                privorioIds = privorioIds,
                dateTimeFormatter = dateTimeFormatter,
                getElectricityTariffSettingsUseCase = getElectricityTariffSettingsUseCase,
                getAllWallboxesUseCase = getAllWallboxesUseCase,
                electricityTariffUpdateNotifier = electricityTariffUpdateNotifier,
                observeBriteNiaSettingsPeriodicallyUseCase = observeBriteNiaSettingsPeriodicallyUseCase,
                isBriteNiaAvailableForCalveLinUseCase = isBriteNiaAvailableForCalveLinUseCase,
                getTariffsForecastUseCase = getTariffsForecastUseCase,
                observeElectricityPriceSettingsUseCase = observeElectricityPriceSettingsUseCase,
                clock = clock,
                errorStateHandler = this,
                onTariffSettingsRequested = {
                    if (demoModeRepository.isDemoModeRunning()) {
                        handleEvent(MainActivity.ShowOptionsSheetEvent)
                    } else {
                        handleEvent(ElectricityTariffSettingsViewModel.ShowPriceSettingsEvent)
                    }
                },
                getPrivorioByIdUseCase = getPrivorioByIdUseCase,
                networkStateMonitor = networkStateMonitor
            )
            Logger.debug("--> POST CalveLinItemViewModel initialized")
            privorioViewModel.set(pwViewModel)
        }
        // loadData runs on every call, including the first, just after the item view model is
        // created.
        privorioViewModel.get()?.loadData()
    }

    private fun isMeasurementZero(measurement: Measurement<PowerUnit>): Boolean {
        // The value is compared after selectPowerMeasurement has formatted it, not the raw
        // measurement, and only exactly 0.0 counts as zero.
        val formatted = measurementFormatter.selectPowerMeasurement(measurement, false)
        return formatted.measurement.value == 0.0
    }

    // A dashboard with no privorio measurement never counts as all-zero, because the null case
    // yields false.
    private fun hasOnlyZeroValues(dashboard: Dashboard): Boolean {
        return isMeasurementZero(dashboard.currentValues.generation) &&
                isMeasurementZero(dashboard.currentValues.batteryCharging) &&
                isMeasurementZero(dashboard.currentValues.consumption) &&
                isMeasurementZero(dashboard.currentValues.netGrid) &&
                (dashboard.currentValues.privorio?.let { isMeasurementZero(it) } ?: false)
    }

    private fun updateStatusBanner(dashboard: Dashboard) {
        // The update notice is used only when every value is zero and no banner is showing.
        // Example: a first all-zero dashboard fills the banner and may set the highlight; if the
        // banner became visible, the next all-zero dashboard takes the else branch and clears the
        // highlight.
        if (hasOnlyZeroValues(dashboard) && !bannerVisible.get()) {
            // The remote update status is chosen by whether this is a production release. A null
            // result gives empty texts, so updateBanner hides the banner and the highlight stays
            // off.
            val updateInfo = remoteConfigRepository.getUpdateStatus(appConfig.isProductionRelease)
            val titleText = updateInfo?.title?.getText().orEmpty()
            val bodyText = updateInfo?.body?.getText().orEmpty()

            updateBanner(titleText, bodyText)
            highlightVisible.set(updateInfo?.enabled ?: false)
        } else {
            highlightVisible.set(false)
        }
    }

    fun refresh() {
        // The one-shot load runs with isInitialization false, so refreshing does not start another
        // online state collector. The MCU lookup runs as under animation, which also sends an
        // EmptyEvent when it succeeds.
        refreshing.set(true)
        getDashboardValues(false)
        updateSystemState(true)
        privorioViewModel.get()?.refresh()
    }

    fun showItemInfoDialog() {
        // Without stored system information the tap does nothing.
        val info = infoDialogState.get() ?: return
        val dialogConfig = BottomSheetDialogConfig(
            info.title,
            info.subtitle,
            null,
            null,
            ButtonConfiguration(textRes = R.string.ok),
            ButtonConfiguration(isVisible = false)
        )
        handleEvent(MainActivity.ShowBottomSheetEvent(dialogConfig))
    }

    private fun updateSystemState(isUnderAnimation: Boolean) {
        viewModelScope.launch {
            // A failed lookup is treated like missing MCU data: resolveState gets null, which
            // hides the MCU section unless it still resolves to Available.
            when (val result = getMcuStateUseCase(isUnderAnimation)) {
                is GetMcuStateUseCase.Result.Success -> {
                    if (isUnderAnimation) {
                        handleEvent(MainViewModel.EmptyEvent)
                    }
                    updateMcuState(result.mcuState)
                }

                is GetMcuStateUseCase.Result.Failure -> updateMcuState(null)
            }
        }
    }

    private fun getDashboardValues(isUnderAnimation: Boolean) {
        viewModelScope.launch {
            // The flag is passed on as isInitialization. Only init calls this with true, so only
            // the first load starts the online state observation.
            when (val result = getDashboardUseCase()) {
                is GetDashboardUseCase.DashboardResult.Success -> applyDashboard(
                    result.dashboard,
                    isUnderAnimation
                )

                is GetDashboardUseCase.DashboardResult.DashboardFailure -> {
                    val error = when (result) {
                        GetDashboardUseCase.DashboardResult.DashboardFailure.NoInternetConnection -> InternetDisconnectedException()
                        GetDashboardUseCase.DashboardResult.DashboardFailure.LoginRequired -> ServiceException()
                        GetDashboardUseCase.DashboardResult.DashboardFailure.Unknown -> IllegalStateException()
                    }
                    // With showUpdateFailedMessage false, a failed one-shot load sets errorFlag
                    // and shows the generic error instead of changing the status text.
                    handleUpdateFailure(error, false, isUnderAnimation)
                    // The MCU state is loaded again after a failed load, so the system info
                    // section is refreshed even when the dashboard is not.
                    updateSystemState(true)
                }
            }
        }
    }

    // The system lookup runs in its own coroutine alongside the dashboard calls, so a dashboard
    // can be applied while privorioCount is still 0 and show no privorio tile until the next update.
    fun init() {
        viewModelScope.launch {
            when (val result = getSystemUseCase()) {
                is Result.Success -> {
                    val systemInfo = result.data
                    // Tiles built before this point have used a count of 0.
                    privorioCount = systemInfo.privorioIds.size
                    // privorioFlag is only ever set to true here, and it keeps its value when the
                    // system is not selected.
                    if (systemInfo.isSelected) {
                        privorioFlag.set(systemInfo.isSelected)
                        initPrivorioViewModel(systemInfo.privorioIds)
                    } else {
                        // Clearing the item view model means the next selected system builds a new
                        // one with its own privorio ids.
                        privorioViewModel.set(null)
                    }
                }

                else -> {}
            }
        }
        // These four calls start at once, without waiting for the system lookup launched above.
        observeDashboard()
        getDashboardValues(true)
        updateSystemState(true)
        observePrivorioChargingWithZeroConsumption()
    }

    // Carries a destination id and a chart filter; navigateToTarget and the autarky card both send
    // it.
    class NavigationEvent(val navDirection: Int, val filter: ChartFilterType) : events.NavigationEvent()

    // Sent by the battery level card when no demo is running.
    object SettingsEvent : events.NavigationEvent()

    companion object {
        /**
         * The age at which lastUpdateInfoItems switches to the outdated text.
         */
        private val UPDATE_INTERVAL = Duration.ofMinutes(10)
    }

    override fun retry() {
        // isLoading is raised before init so the screen shows loading until a result or failure
        // clears it. init restarts the periodic job and launches new collectors for privorio
        // charging.
        isLoading.set(true)
        init()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // init starts the periodic job here, so the onStart that follows finds dashboardJob set
        // and starts nothing.
        init()
    }

    override fun onStart(owner: LifecycleOwner) {
        // The null check prevents a second periodic collection when onStart follows onCreate or a
        // job is still running.
        if (dashboardJob == null) {
            observeDashboard()
        }
    }

    // Only the periodic dashboard job is stopped here. A later onStart starts a new one.
    override fun onStop(owner: LifecycleOwner) {
        disposables.clear()
        dashboardJob?.cancel()
        dashboardJob = null
    }

}
