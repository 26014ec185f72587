/*
 * Drives a details screen for a list of privorios and the one currently selected. The list arrives
 * from a stream collected in init or from loadWallboxes. showWallboxes picks a selection and
 * rebuilds the dropdown. applySelectedPrivorio then pushes the selection into the lock,
 * charging-mode and chart child view models. Lock toggles and charging-mode changes read
 * selectedPrivorio and take a copy before sending a request. On success they apply the returned
 * privorio, and on failure they re-apply the copy and report the error. Loading and error visuals
 * are forwarded to a LoadingStateDelegate, while the cached list, the selection and
 * selectedPrivorioId are shared by every method.
 */
package com.bradefen.ui.privorio

import app.events.ShowAlertEvent
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import analytics.events.TrackingEvent
import app.adapters.DividerItemDecoration
import app.adapters.ObservableListAdapter
import app.analytics2.AnalyticsTracker
import app.base.EventProvider
import app.binding.adapters.DateTimeFormatter2
import app.binding.adapters.NetworkStateMonitor
import app.binding.adapters.Result
import app.di.AppConfig
import app.energy.EnergyLabelFormatter
import app.init.GetSystemPeriodStartDateUseCase
import app.init.GetSystemUseCase
import app.init.GetTimezoneUseCase
import app.result.ApiErrorBase
import app.settings.EnergyUnitReader
import app.system.SystemInfo
import app.tariff.usecase.GetElectricityTariffTypeUseCase
import app.tariff.usecase.IsDynamicChargeAvailableUseCase
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import app.viewmodels.PrivorioChargingModesViewModel
import app.privorio.GetPrivorioMeasurementsCustomIntervalUseCase
import app.privorio.GetPrivorioMeasurementsUseCase
import app.privorio.items.ChartViewModel
import app.privorio.items.PrivorioChartItemViewModel
import app.privorio.usecase.ActivateComfortChargingUseCase
import app.privorio.usecase.ActivateComfortChargingUseCase.ActivateComfortChargingResult
import app.privorio.usecase.ActivateFastChargingUseCase
import app.privorio.usecase.ActivateSolarCharging
import app.privorio.usecase.GetAllWallboxes
import app.privorio.usecase.GetPrivorioById
import app.privorio.usecase.IsComfortChargingAvailableUseCase
import app.privorio.usecase.LockPrivorioUseCase
import app.privorio.usecase.ObserveWallboxesUseCase
import app.privorio.usecase.SolarChargingResult
import app.privorio.usecase.UpdateComfortChargeSettingsUseCase
import app.privorio.usecase.UpdateFastChargeSettingsUseCase
import app.privorio.usecase.UpdateSolarOptimizedSettingsUseCase
import app.privorio.usecase.PrivorioLoadResult
import app.privorio.usecase.PrivorioResult
import charging.WeekDay
import com.bradefen.R
import com.bradefen.domain.model.privorio.Privorio
import com.bradefen.domain.model.privorio.PrivorioType
import com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogConfig
import com.bradefen.ui.commonDialogs.bottomSheet.ButtonConfiguration
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.popupcontent.CustomAlert
import com.bradefen.ui.privorio.items.selection.PrivorioItemViewModel
import de.ka.jamit.arch.base.BaseViewModel
import events.Event
import events.NavigationEvent
import events.UiEvent
import kotlinx.coroutines.launch
import resources.ResourceProvider

/**
 * Implements ErrorStateHandler only by forwarding each member to loadingStateDelegate. Its own
 * constructor parameters without val are handed straight to the child view models and are not kept
 * as fields.
 */
class PrivorioDetailsViewModel(
    eventProvider: EventProvider,
    appConfig: AppConfig,
    private val resProvider: ResourceProvider,
    private val measurementFormatter: EnergyLabelFormatter,
    private val dateTimeFormatter: DateTimeFormatter2,
    private val getTimezoneUseCase: GetTimezoneUseCase,
    private val getSystemPeriodStartDateUseCase: GetSystemPeriodStartDateUseCase,
    private val getAllWallboxesUseCase: GetAllWallboxes,
    private val getPrivorioByIdUseCase: GetPrivorioById,
    private val observeWallboxesUseCase: ObserveWallboxesUseCase,
    private val lockPrivorioUseCase: LockPrivorioUseCase,
    private val activateFastChargingUseCase: ActivateFastChargingUseCase,
    private val updateFastChargeSettingsUseCase: UpdateFastChargeSettingsUseCase,
    private val activateSolarChargingUseCase: ActivateSolarCharging,
    private val updateSolarChargingUseCase: UpdateSolarOptimizedSettingsUseCase,
    private val activateComfortChargingUseCase: ActivateComfortChargingUseCase,
    private val updateComfortChargingUseCase: UpdateComfortChargeSettingsUseCase,
    private val networkStateMonitor: NetworkStateMonitor,
    getPrivorioMeasurementsUseCase: GetPrivorioMeasurementsUseCase,
    getPrivorioMeasurementsCustomIntervalUseCase: GetPrivorioMeasurementsCustomIntervalUseCase,
    getUnitEnergyUseCase: EnergyUnitReader,
    private val systemUseCase: GetSystemUseCase,
    private val firebaseRepository: AnalyticsTracker,
    isComfortChargingAvailableUseCase: IsComfortChargingAvailableUseCase,
    isDynamicChargeAvailableUseCase: IsDynamicChargeAvailableUseCase,
    getElectricityTariffTypeUseCase: GetElectricityTariffTypeUseCase
) : BaseViewModel(eventProvider), ErrorStateHandler {

    // Owns the retry, progress and error visuals that the ErrorStateHandler overrides below
    // expose. Its loading flag is also cleared on every applySelectedPrivorio.
    private val loadingStateDelegate = LoadingStateDelegate(resProvider)
    // The current selection, read by every action method. It stays null until the first
    // applySelectedPrivorio, so actions fired before a list arrives return without doing anything.
    private val selectedPrivorio = ObservableField<Privorio>()
    // The last non-empty list shown. showWallboxes replaces it as a whole, and
    // reloadCurrentPrivorio swaps single entries. It is read for the charging count and for the
    // last-entry check in togglePrivorioLock.
    private var wallboxes: MutableList<Privorio> = mutableListOf()
    private val selectedPrivorioName = ObservableField<String>()
    // Rebuilt as a whole by updateDropdownItems. Items are looked up by privorio id when one needs
    // a refresh or a selection mark.
    val dropdownItems = ObservableListAdapter<PrivorioItemViewModel>()
    val selectorIcon = DividerItemDecoration(resProvider.getDrawable(R.drawable.ic_chevron_down))
    // The lock view model calls back into togglePrivorioLock, so it needs the selected privorio
    // applied first.
    val lockViewModel =
        ChartViewModel(resProvider, getUnitEnergyUseCase, this, ::togglePrivorioLock)
    // Each mode callback reads selectedPrivorio and does nothing while no privorio is selected.
    val chargingModeViewModel =
        PrivorioChargingModesViewModel(
            appConfig,
            resProvider,
            ::activateFastCharging,
            ::activateSolarCharging,
            ::updateSolarCharging,
            ::activateComfortCharging,
            ::updateComfortCharging,
            ::updateFastChargeSettings,
            ::showFastChargingInfo,
            ::showSolarChargingInfo,
            ::showComfortChargingInfo,
            ::showMinChargingCurrentInfo,
            viewModelScope,
            isComfortChargingAvailableUseCase,
            isDynamicChargeAvailableUseCase,
            getElectricityTariffTypeUseCase
        )
    // The chart gets a privorio id only through applySelectedPrivorio, and only when the selection
    // changes.
    val chartViewModel =
        PrivorioChartItemViewModel(
            resProvider,
            measurementFormatter,
            dateTimeFormatter,
            getSystemPeriodStartDateUseCase,
            getTimezoneUseCase,
            getPrivorioMeasurementsUseCase,
            getPrivorioMeasurementsCustomIntervalUseCase,
            firebaseRepository,
            this::handleEvent,
            this
        )
    // Set to true on each applySelectedPrivorio; no method here sets it back to false.
    val privorioSelectedFlag = ObservableBoolean(false)
    // Set when a fetch starts (by loadWallboxes only while a list is cached, and always by
    // reloadCurrentPrivorio). It is cleared by applySelectedPrivorio, handleLoadError or a failed
    // reload.
    val loadingFlag = ObservableBoolean(false)
    val errorFlag = ObservableBoolean(false)
    // True only after a load failed with NoInternetConnection; any later applySelectedPrivorio
    // clears it.
    val busyFlag = ObservableBoolean(false)
    // Public and settable from outside, and also written by the dropdown. showWallboxes prefers
    // this id over the current selection, so a choice survives later list emissions.
    var selectedPrivorioId: String? = null

    // The ErrorStateHandler members and the two extra getters below read the delegate's fields on
    // each access, so bindings see the delegate's own observables.
    override val isRetryButtonVisible: Boolean
        get() = loadingStateDelegate.isRetryButtonVisible
    override val backgroundDrawable: ObservableField<Drawable>
        get() = loadingStateDelegate.backgroundDrawable
    override val icon: ObservableField<Drawable>
        get() = loadingStateDelegate.icon
    override val errorMessage: ObservableField<String> get() = loadingStateDelegate.errorMessage
    override val progressVisible: ObservableBoolean
        get() = loadingStateDelegate.progressVisible
    val loading: ObservableBoolean
        get() = loadingStateDelegate.loading
    val statusState
        get() = loadingStateDelegate.loadingProgress

    // Every emission of the privorio stream re-runs selection and rebuilds the dropdown while the
    // view model is alive.
    init {
        viewModelScope.launch {
            // orEmpty turns a null emission into an empty list, which showWallboxes ignores, so a
            // null never clears the screen.
            observeWallboxesUseCase.observe().collect { wallboxes ->
                showWallboxes(wallboxes.orEmpty())
            }
        }
    }

    override fun retry() {
        loadingStateDelegate.retry()
    }

    // Callers in this class pass only the error and the event handler, so the remaining arguments
    // take the interface's default values.
    override fun showGeneralOrNoInternetError(
        error: Throwable,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?
    ) =
        loadingStateDelegate.showGeneralOrNoInternetError(
            error,
            eventHandler,
            showUI,
            showErrorSnackbar,
            errorMessageRes
        )

    override fun handleCommonError(
        error: ApiErrorBase,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?
    ) =
        loadingStateDelegate.handleCommonError(
            error,
            eventHandler,
            showUI,
            showErrorSnackbar,
            errorMessageRes
        )


    // Example: with no network, busyFlag and errorFlag become true and loadingFlag becomes false;
    // any other error leaves busyFlag false. The shown selection is kept as it was.
    private fun handleLoadError(apiErrorBase: ApiErrorBase) {
        loadingFlag.set(false)
        busyFlag.set(apiErrorBase is ApiErrorBase.NoInternetConnection)
        errorFlag.set(true)
        handleCommonError(apiErrorBase, ::handleEvent)
    }

    // This is the single place that pushes a privorio into the view. It clears all loading and
    // error flags on every call, including when rolling back after a failed request.
    private fun applySelectedPrivorio(privorio: Privorio) {
        // loading belongs to the delegate, while loadingFlag, busyFlag and errorFlag are this
        // class's own. All four are reset so that an update arriving from any request ends every
        // spinner and error state.
        loading.set(false)
        loadingFlag.set(false)
        busyFlag.set(false)
        errorFlag.set(false)
        handleEvent(EmptyEvent)
        // The previous id must be read before selectedPrivorio is overwritten below; otherwise
        // selectionChanged is always false and the chart never switches to a newly chosen privorio.
        val currentlySelectedId = selectedPrivorio.get()?.id
        val selectionChanged = currentlySelectedId != privorio.id

        selectedPrivorio.set(privorio)
        selectedPrivorioName.set(privorio.name)

        // The lock view model gets the privorio before its lock state is updated a few lines
        // below, so both act on the same privorio.
        lockViewModel.setPrivorio(privorio)

        // The charging-mode view model gets every applied privorio, including rollback copies, so
        // its controls snap back after a failed request.
        chargingModeViewModel.update(privorio)

        // Reflect the current lock state
        lockViewModel.updateLockState(privorio.prohibitUsage)
        // Only the dropdown row with the same id is refreshed; if the list has no such id, nothing
        // happens.
        dropdownItems.allItems.firstOrNull { it.privorio.id == privorio.id }?.refresh()
        privorioSelectedFlag.set(true)
        // The chart reloads only when the id differs, so re-applying the same privorio after a lock
        // toggle or mode change keeps the chart as it is.
        if (selectionChanged) {
            chartViewModel.setPrivorioId(privorio.id)
        }


        // Show an info dialog when more than one privorio is active and the selected one is too
        val accographyRunning = wallboxes.count { it.state.isCharging }>1
        if (accographyRunning && privorio.state.isCharging) {
            val infoDialogConfig =  CustomAlert.AlertConfig(
                text = resProvider.getString(R.string.charging_single_by_privorio_efficiency_sub_msg),
                iconRes = com.bradefen.R.drawable.ic_info,
                onIconTap = { showBottomSheetInfo() }
            )
            handleEvent(ShowAlertEvent(infoDialogConfig))
        }

    }

    // The order matters: applySelectedPrivorio stores the new selection first, then the dropdown
    // marks it, and reloadCurrentPrivorio reads selectedPrivorio. Calling the reload earlier would
    // refetch the previous privorio.
    private fun onPrivorioSelectedInDropdown(privorio: Privorio) {
        // Stored before anything else so that a list emission arriving during the reload still
        // keeps this choice.
        selectedPrivorioId = privorio.id
        applySelectedPrivorio(privorio)
        // Marks exactly one row as selected, matched by id. If no row matches, every row is
        // unmarked.
        dropdownItems.allItems.forEach { item ->
            item.setSelected(item.privorio.id == privorio.id)
        }
        reloadCurrentPrivorio()

        // Firebase Privorio Detail View event
        firebaseRepository.trackEvent(
            TrackingEvent.PrivorioDetailViewEvent(
                privorioId = privorio.id,
                currentChargingCapacityKw = privorio.chargingCurrents.currentApparentChargingPowerInKw
            )
        )
    }

    private fun updateDropdownItems(wallboxes: List<Privorio>) {
        // Read before the items are replaced, so the new rows can carry the selection mark.
        // showWallboxes therefore calls this after applySelectedPrivorio.
        val selectedId = selectedPrivorio.get()?.id
        dropdownItems.replaceItems(
            wallboxes.map { privorio ->
                PrivorioItemViewModel(
                    privorio = privorio,
                    privorioName = if (privorio.type == PrivorioType.V4) {
                        privorio.name
                    } else {
                        formatPrivorioLabel(privorio.id)
                    },
                    onSelectedCallback = ::onPrivorioSelectedInDropdown,
                    resProvider = resProvider,
                    isSelected = selectedId == privorio.id
                )
            }
        )
        // The selector is shown only when there is more than one privorio to choose from.
        lockViewModel.selectorVisible.set(wallboxes.size > 1)
    }

    private fun reloadCurrentPrivorio() {
        // With no selection, this returns before the loading flag is touched, so no spinner is
        // left on.
        val current = selectedPrivorio.get() ?: return
        // Cleared again either by applySelectedPrivorio on success or directly in the failure
        // branch.
        loadingFlag.set(true)
        viewModelScope.launch {
            when (val result = getPrivorioByIdUseCase.getPrivorio(current.id)) {
                is GetPrivorioById.PrivorioByIdResult.Success -> {
                    // indexOf relies on equals, so the cached entry is replaced only when an equal
                    // privorio is found. Otherwise the list stays unchanged.
                    val index = wallboxes.indexOf(result.privorio)
                    if (index >= 0) wallboxes[index] = result.privorio
                    applySelectedPrivorio(result.privorio)
                }

                is GetPrivorioById.PrivorioByIdResult.Failure -> {
                    // A failed reload only stops the spinner. No error is reported, and the
                    // privorio applied just before the reload stays on screen.
                    loadingFlag.set(false)
                }
            }
        }
    }

    // Unlike the other info dialogs, this one suspends to load system data before emitting the
    // event. A failed system load shows the unsupported-country text, the same as a successful
    // load for a country that is not supported.
    private fun showComfortChargingInfo() {
        viewModelScope.launch {
            val messageId = when (val systemRes = systemUseCase()) {
                is Result.Success -> {
                    // The data is cast to SystemInfo; the supported-country check on it picks one
                    // of the two message resources.
                    if ((systemRes.data as SystemInfo).isSupportedCountry()) {
                        R.string.comfort_charging_info_msg
                    } else {
                        R.string.comfort_charging_unsupported_info_msg
                    }
                }
                is Result.Error -> R.string.comfort_charging_unsupported_info_msg
            }

            handleEvent(
                ChargingModeInfoEvent(
                    PrivorioChargingModeInfoDialogConfig(
                        header = R.string.charging_modes_bottom_sheet_info,
                        content = messageId
                    )
                )
            )
        }
    }

    // Emits a navigation event with fixed header and content resources, and nothing else; the
    // event's receiver shows the dialog.
    private fun showFastChargingInfo() {
        handleEvent(
            ChargingModeInfoEvent(
                PrivorioChargingModeInfoDialogConfig(
                    header = R.string.fast_charging_info,
                    content = R.string.fast_charging_bottom_sheet_info2
                )
            )
        )
    }

    // Same pattern as the other info dialogs, with the minimum-charging-current texts.
    private fun showMinChargingCurrentInfo() {
        handleEvent(
            ChargingModeInfoEvent(
                PrivorioChargingModeInfoDialogConfig(
                    header = R.string.charging_modes_bottom_sheet_info_header_current,
                    content = R.string.solar_charging_bottom_sheet_info4
                )
            )
        )
    }

    // Reached through the icon tap on the alert that applySelectedPrivorio raises while several
    // privorios are charging. The sheet has only a close button, because the negative button is
    // hidden.
    private fun showBottomSheetInfo(){
        handleEvent(
            MainActivity.ShowBottomSheetEvent(
            BottomSheetDialogConfig(
                content = resProvider.getString(R.string.charging_modes_bottom_sheet_info_sub_msg),
                title = resProvider.getString(R.string.charging_single_by_privorio_efficiency_msg),
                positiveButtonConfig = ButtonConfiguration(
                    textRes = R.string.close_button
                ),
                negativeButtonConfig = ButtonConfiguration(
                    isVisible = false
                )
            )
        )
        )
    }

    // Same pattern as the other info dialogs, with the solar-charging texts.
    private fun showSolarChargingInfo() {
        handleEvent(
            ChargingModeInfoEvent(
                PrivorioChargingModeInfoDialogConfig(
                    header = R.string.solar_charging_info,
                    content = R.string.charging_modes_bottom_sheet_sub_info
                )
            )
        )
    }

    // An empty list is ignored, so the previous selection and dropdown stay visible. Selection
    // priority is the externally set selectedPrivorioId, then the current selection, then the first
    // entry.
    private fun showWallboxes(wallboxes: List<Privorio>) {
        if (wallboxes.isEmpty()) return
        // The cache is a fresh mutable copy, so reloadCurrentPrivorio can replace entries without
        // writing into the list it was given.
        this.wallboxes = wallboxes.toMutableList()
        // Example: with selectedPrivorioId "3" in the list, "3" is chosen even if "1" is selected.
        // With no external id and a current selection "1" still present, "1" is kept. Otherwise
        // the first entry is taken.
        val privorioToSelect = wallboxes.find { it.id == selectedPrivorioId }
            ?: wallboxes.find { it.id == selectedPrivorio.get()?.id }
            ?: wallboxes.first()
        // The selection is applied before the dropdown is rebuilt, because updateDropdownItems
        // reads selectedPrivorio to mark the selected row.
        applySelectedPrivorio(privorioToSelect)
        updateDropdownItems(wallboxes)

        // Firebase Privorio Detail View event
        firebaseRepository.trackEvent(
            TrackingEvent.PrivorioDetailViewEvent(
                privorioId = privorioToSelect.id,
                currentChargingCapacityKw = privorioToSelect.chargingCurrents.currentApparentChargingPowerInKw
            )
        )
    }

    private fun togglePrivorioLock() {
        // With no selection, a toggle does nothing and sends no request.
        val privorio = selectedPrivorio.get() ?: return
        // Previous state of the privorio to use it in case of an error response
        val previousState = privorio.copy()
        viewModelScope.launch {
            // The request receives the copy taken before the flip below, so the lock call works
            // from the state shown before the tap.
            when (val result = lockPrivorioUseCase.lock(previousState)) {
                is LockPrivorioUseCase.LockPrivorioResult.Success -> {
                    // Applying the returned privorio replaces the optimistic flip with the state
                    // the response reports.
                    applySelectedPrivorio(result.privorio)
                    // SelectionRefreshEvent is emitted only when the toggled privorio is the last
                    // entry of the cached list.
                    if (wallboxes.lastOrNull()?.id == privorio.id) handleEvent(SelectionRefreshEvent)
                }

                is LockPrivorioUseCase.LockPrivorioResult.Error -> {
                    // Re-applying the pre-toggle copy undoes the flip made below, which changed
                    // the object held in selectedPrivorio in place.
                    applySelectedPrivorio(previousState)
                    handleCommonError(result.error, ::handleEvent)
                }
            }
        }
        // Update the view right away; the response confirms or restores the state
        privorio.prohibitUsage = !privorio.prohibitUsage
        // The flip mutates the selected object directly, which is why the copy is taken first.
        // Applying the same id leaves the chart unchanged.
        applySelectedPrivorio(privorio)
    }

    // Unlike the lock toggle, nothing is shown until the response arrives. The screen changes only
    // to the returned privorio or back to the copy. Parameters are passed under other names:
    // enableComfortCharging as dynamicCharge, enableSolarCharging as compatibilityMode,
    // minChargingCurrent as configuredChargingCurrent and dynamicCharging as allowIntercharge.
    private fun updateComfortCharging(
        enableComfortCharging: Boolean,
        enableSolarCharging: Boolean,
        minChargingCurrent: Double,
        dynamicCharging: Boolean,
        comfortChargingDays: List<WeekDay>
    ) {
        // Returns early while nothing is selected, like every mode callback.
        val privorio = selectedPrivorio.get() ?: return
        val prevState = privorio.copy()
        viewModelScope.launch {

            when (val result =
                updateComfortChargingUseCase.updateSettings(
                    privorio = privorio,
                    dynamicCharge = enableComfortCharging,
                    compatibilityMode = enableSolarCharging,
                    configuredChargingCurrent = minChargingCurrent,
                    allowIntercharge = dynamicCharging,
                    weekDays = comfortChargingDays
                )) {
                is SolarChargingResult.Error -> {
                    applySelectedPrivorio(prevState)
                    handleCommonError(result.commonError, ::handleEvent)
                }

                is SolarChargingResult.Success -> applySelectedPrivorio(result.privorio)
            }
        }
    }

    private fun updateFastChargeSettings(requestedEnableBoostMode: Boolean) {
        // Only the id and the boost flag are sent here, while the other calls pass the whole
        // privorio.
        val privorio = selectedPrivorio.get() ?: return
        // This uses the same rollback pattern: the pre-request copy is re-applied on error, and
        // the returned privorio is applied on success.
        val prevState = privorio.copy()
        viewModelScope.launch {
            when (val result =
                updateFastChargeSettingsUseCase(privorio.id, requestedEnableBoostMode)) {
                is PrivorioResult.Error -> {
                    // Update ui with previous state
                    applySelectedPrivorio(prevState)
                    handleCommonError(result.commonError, ::handleEvent)
                }

                is PrivorioResult.Success -> applySelectedPrivorio(result.privorio)
            }
        }
    }

    // Applies the same rollback rule: re-apply the copy taken before the request on error, or
    // apply the returned privorio on success.
    private fun updateSolarCharging(enableSolarCharging: Boolean, minChargingCurrent: Double) {
        val privorio = selectedPrivorio.get() ?: return
        val prevState = privorio.copy()
        viewModelScope.launch {
            when (val result =
                updateSolarChargingUseCase(privorio, enableSolarCharging, minChargingCurrent)) {
                is PrivorioLoadResult.Error -> {
                    // Update View to previous state if we receive an error response
                    applySelectedPrivorio(prevState)
                    handleCommonError(result.commonError, ::handleEvent)
                }

                is PrivorioLoadResult.Success -> applySelectedPrivorio(result.privorio)
            }
        }
    }

    // Uses the same argument renaming as updateComfortCharging, except that the current is passed
    // as minChargingCurrent. Nothing is shown before the response arrives.
    private fun activateComfortCharging(
        enableComfortCharging: Boolean,
        enableSolarCharging: Boolean,
        minChargingCurrent: Double,
        dynamicCharging: Boolean,
        comfortChargingDays: List<WeekDay>
    ) {
        val privorio = selectedPrivorio.get() ?: return
        val prevState = privorio.copy()
        viewModelScope.launch {

            when (val result =
                activateComfortChargingUseCase(
                    privorio = privorio,
                    dynamicCharge = enableComfortCharging,
                    compatibilityMode = enableSolarCharging,
                    minChargingCurrent = minChargingCurrent,
                    allowIntercharge = dynamicCharging,
                    weekDays = comfortChargingDays
                )) {
                is ActivateComfortChargingResult.Failure -> {
                    // Update ui with previous state
                    applySelectedPrivorio(prevState)
                    handleCommonError(result.commonError, ::handleEvent)
                }

                is ActivateComfortChargingResult.Success -> applySelectedPrivorio(result.privorio)
            }
        }
    }

    // Sends the privorio with the requested boost flag; the view follows the response or falls
    // back to the copy.
    private fun activateFastCharging(requestedEnableBoostMode: Boolean) {
        val privorio = selectedPrivorio.get() ?: return
        val prevState = privorio.copy()
        viewModelScope.launch {

            when (val result =
                activateFastChargingUseCase(privorio, requestedEnableBoostMode)) {
                is ActivateFastChargingUseCase.ActivateFastChargingResult.Failure -> {
                    // Update ui with previous state
                    applySelectedPrivorio(prevState)
                    handleCommonError(result.commonError, ::handleEvent)
                }

                is ActivateFastChargingUseCase.ActivateFastChargingResult.Success -> applySelectedPrivorio(
                    result.privorio
                )
            }

        }
    }

    // Sends the privorio with the solar flag and minimum current. Failure restores the copy taken
    // before the request, and success applies the returned privorio.
    private fun activateSolarCharging(requestedEnableSolarMode: Boolean, minChargingCurrent: Double) {
        val privorio = selectedPrivorio.get() ?: return
        val prevState = privorio.copy()
        viewModelScope.launch {

            when (val result =
                activateSolarChargingUseCase.activate(privorio, requestedEnableSolarMode, minChargingCurrent)) {
                is ActivateSolarCharging.ActivateResult.Failure -> {
                    // Update ui with previous state
                    applySelectedPrivorio(prevState)
                    handleCommonError(result.commonError, ::handleEvent)
                }

                is ActivateSolarCharging.ActivateResult.Success -> applySelectedPrivorio(result.privorio)
            }
        }
    }

    // A literal 0 is always prepended to the id. For example, id "2" gives "<common_privorio text>
    // 02", and id "12" gives "<common_privorio text> 012".
    private fun formatPrivorioLabel(privorioId: String): String =
        "${resProvider.getString(R.string.common_privorio)} 0$privorioId"

    // Only forwards to the chart. It does not reload the privorio list.
    fun refreshChart() {
        chartViewModel.syncPeriodSelection()
    }

    fun loadWallboxes(refreshChart: Boolean, forceSync: Boolean) {
        // The loading flag is raised only when a list is already cached. On the first load it
        // stays false, and the view relies on the delegate's own states.
        loadingFlag.set(wallboxes.isNotEmpty())
        viewModelScope.launch {
            // Without network, no request is made and handleLoadError runs with
            // NoInternetConnection, which also sets busyFlag.
            if (!networkStateMonitor.isNetworkAvailable()) {
                handleLoadError(ApiErrorBase.NoInternetConnection)

            } else {
                // forceSync is passed through unchanged. A successful result goes through the same
                // showWallboxes path as the stream, so an empty result is ignored there.
                when (val result = getAllWallboxesUseCase.fetchAll(forceSync)) {
                    is Result.Error -> handleLoadError(result.error)
                    is Result.Success -> showWallboxes(result.data)
                }
            }
        }
        // This runs right after launching the fetch, not after it completes, so the chart refresh
        // does not wait for the privorio list.
        chartViewModel.refreshChartData(refreshChart)
    }

    // Emitted only by togglePrivorioLock after a successful lock, when the toggled privorio is the
    // last cached entry. It carries no data.
    object SelectionRefreshEvent : UiEvent()

    // Carries the header and content resource ids built by the show...Info methods.
    class ChargingModeInfoEvent(
        val dialogConfig: PrivorioChargingModeInfoDialogConfig
    ) : NavigationEvent()
}
