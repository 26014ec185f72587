/*
 * Backs a system details screen by building a list of binding items for one heating system: a
 * header, an optional care item and an installer access item. On creation it collects the observed
 * systems stream and also loads all systems, picking the selected one (or the first) and fetching
 * its technical data and care status. The result is passed to applyTechnicalData, which rebuilds
 * contentList and binds every delegate. Loading, error and retry UI state is forwarded to a shared
 * LoadingStateDelegate. A refresh sets loadingState, which makes the next successful apply show a
 * success snackbar before the flags are cleared.
 */
package com.bradefen.ui.system.details

import app.adapters.ObservableListAdapter
import app.adapters.SpacingItemDecoration
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.base.BaseBindingViewModel
import app.base.EventProvider
import app.binding.adapters.DateTimeFormatter2
import app.binding.adapters.getOrDefault
import care.CareStatus
import care.GetVelvenorCareStatusUseCase
import com.bradefen.R
import com.bradefen.ui.popupcontent.CustomSnackbar
import de.ka.jamit.arch.base.BaseViewModel
import events.Event
import events.NavigationEvent
import app.ui.details.InstallerUpdateViewModel
import app.ui.details.CareItem
import app.ui.details.SystemHeaderItem
import app.ui.details.TechnicalDataViewModel
import app.energy.toErrorResult
import app.init.GetAllSystemsUseCase
import app.init.InitialiseAppUseCase
import app.init.ObserveSystemsUseCase
import app.init.SelectControllerUseCase
import kotlinx.coroutines.launch
import logging.Logger
import resources.ResourceProvider
import app.result.ApiErrorBase
import snackbar.ShowSnackbarEvent
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import app.system.ProductGeneration
import app.system.SystemInfo
import app.system.SystemDetails
import app.domain.usecase.GetTechnicalDataUseCase
import app.domain.usecase.UserAccessUseCase

class SystemDetailsViewModel(
    eventProvider: EventProvider, private val resourceProvider: ResourceProvider, dateTimeHelper: DateTimeFormatter2,
    val initialiseAppUseCase: InitialiseAppUseCase,
    val observeSystemUseCase: ObserveSystemsUseCase,
    val getAllSystemsUseCase: GetAllSystemsUseCase,
    private val setSelectedSystemUseCase: SelectControllerUseCase,
    private val getTechnicalDataUseCase: GetTechnicalDataUseCase,
    updateInstallerAccessUseCase: UserAccessUseCase,
    private val getVelvenorCareStatusUseCase: GetVelvenorCareStatusUseCase
) : BaseViewModel(eventProvider), ErrorStateHandler {

    /**
     * Holds the shared loading and error observables; the ErrorStateHandler overrides below only
     * forward to it.
     */
    private val commonState = LoadingStateDelegate(resourceProvider)
    /**
     * Set to true only by refreshData and cleared by stopLoading or showError, so while it is true
     * a successful applyTechnicalData knows the data came from a user refresh.
     */
    val loadingState = ObservableBoolean(false)
    val errorState = ObservableBoolean(false)

    /**
     * The header gets this view model's scroll and refresh functions as callbacks and this
     * instance as its error handler.
     */
    private val technicalDataDelegate = SystemHeaderItem(
        resourceProvider, dateTimeHelper,
        ::scrollToInstaller,
        ::refreshData,
        this
    )
    private val installerAccessDelegate = InstallerUpdateViewModel(resourceProvider, updateInstallerAccessUseCase, this)
    private val systemInfoDelegate = TechnicalDataViewModel(resourceProvider, dateTimeHelper)
    private val velvenorCareDelegate = CareItem(
        resourceProvider, dateTimeHelper, this
    )

    /**
     * Spacing decoration for the list, sized from the spacing_variable_small dimension.
     */
    val placeholder = SpacingItemDecoration(resourceProvider.getDimensionPixelSize(R.dimen.spacing_variable_small))
    val contentList = ObservableListAdapter<BaseBindingViewModel>()

    /**
     * The observer is launched before loadData, so each later emission redraws the list from
     * cached data (fetchNewData false), and multipleSystemsAvailable stays null for that header
     * bind.
     */
    init {
        viewModelScope.launch {
            observeSystemUseCase.observeSystems().collect { systemInfo ->
                loadTechnicalData(systemInfo, false)
            }
        }
        loadData()
    }

    override val backgroundDrawable: ObservableField<Drawable>
        get() = commonState.backgroundDrawable

    val loading: ObservableBoolean
        get() = commonState.loading

    val displayState: ObservableInt
        get() = commonState.loadingProgress

    override val errorMessage: ObservableField<String>
        get() = commonState.errorMessage

    override val icon: ObservableField<Drawable>
        get() = commonState.icon

    override val progressVisible: ObservableBoolean
        get() = commonState.progressVisible

    override val isRetryButtonVisible: Boolean
        get() = commonState.isRetryButtonVisible

    override fun showGeneralOrNoInternetError(
        error: Throwable,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?
    ) {
        // Plain delegation, so the same error rules apply as for screens that use
        // LoadingStateDelegate directly.
        commonState.showGeneralOrNoInternetError(error, eventHandler, showUI, showErrorSnackbar, errorMessageRes)
    }

    override fun handleCommonError(
        error: ApiErrorBase,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?
    ) {
        commonState.handleCommonError(error, eventHandler, showUI, showErrorSnackbar, errorMessageRes)
    }

    override fun retry() {
        commonState.retry()
    }

    /**
     * Resets the loading flags
     */
    private fun stopLoading() {
        Logger.debug("--> Set loading state false")
        loading.set(false)
        loadingState.set(false)
    }

    /**
     * Runs in its own coroutine, so callers such as refreshData return before loading finishes.
     */
    private fun loadData(refresh: Boolean = false) {
        viewModelScope.launch {
            loading.set(true)
            try {
                getAllSystemsUseCase().let { result ->
                    when (result) {
                        is GetAllSystemsUseCase.SystemsResult.Failure -> showError(result.error)
                        is GetAllSystemsUseCase.SystemsResult.Success -> {
                            val systemInfoList = result.systemInfoList
                            // A selected system wins; with [A, B(selected)] B is used, and with
                            // nothing selected A is used. An empty list makes first() throw
                            // NoSuchElementException, which the catch below turns into a common
                            // error.
                            val rightSystem = systemInfoList.find { it.isSelected } ?: systemInfoList.first()
                            val multipleSystemsAvailable = (systemInfoList.size > 1)

                            // refresh is passed as fetchNewData, so only a user refresh asks the
                            // use case for new data.
                            loadTechnicalData(rightSystem, refresh, multipleSystemsAvailable)

                            // preload technical data of the other systems
                            if (multipleSystemsAvailable) loadTechnicalDataOfUnselectedSystems(systemInfoList)
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.error(e)
                // Unexpected exceptions are turned into an ApiErrorBase and shown using the
                // handler's default flags.
                handleCommonError(e.toErrorResult(), ::handleEvent)
            } finally {
                // Runs on success, failure and exception, so the loading flags are always cleared
                // when this attempt ends.
                stopLoading()
            }
        }
    }

    /**
     * Fetches one system's technical data and always ends in applyTechnicalData, with null data on
     * failure (through onTechnicalDataError) and with real data on success.
     */
    private suspend fun loadTechnicalData(
        systemInfo: SystemInfo, fetchNewData: Boolean, multipleSystemsAvailable: Boolean? = null
    ) {
        getTechnicalDataUseCase.fetchTechnicalData(systemInfo, fetchNewData)
            .let {
                when (it) {
                    is GetTechnicalDataUseCase.GetTechnicalDataResult.Failure -> onTechnicalDataError(
                        systemInfo, it.error, multipleSystemsAvailable, CareStatus.UNAVAILABLE
                    )
                    is GetTechnicalDataUseCase.GetTechnicalDataResult.Success -> {
                        // A failed care status lookup falls back to UNAVAILABLE, so the screen is
                        // still drawn.
                        getVelvenorCareStatusUseCase(
                            it.technicalData, systemInfo.timeZone
                        ).getOrDefault(CareStatus.UNAVAILABLE).let { sStat ->
                            applyTechnicalData(
                                it.technicalData, systemInfo, multipleSystemsAvailable, sStat
                            )
                        }
                    }
                }
            }
    }

    /**
     * Each unselected system is fetched one after another with fetchNewData true. The results are
     * not read here, and a failure for one system does not stop the next.
     */
    private suspend fun loadTechnicalDataOfUnselectedSystems(systemInfos: List<SystemInfo>) =
        systemInfos.filter { !it.isSelected }.forEach { systemInfo ->
            getTechnicalDataUseCase.fetchTechnicalData(systemInfo, true)
        }

    /**
     * Switches to the error state and shows the error
     */
    private fun showError(commonError: ApiErrorBase) {
        Logger.debug("--> $commonError")
        // Clearing loadingState here stops a later success from showing the success snackbar for
        // this refresh.
        errorState.set(true)
        loadingState.set(false)
        handleCommonError(commonError, ::handleEvent)
    }

    /**
     * In case of an error when loading technical data, shows the system header
     * without technical data.
     */
    private suspend fun onTechnicalDataError(
        systemInfo: SystemInfo,
        error: ApiErrorBase,
        multipleSystemsAvailable: Boolean?,
        velvenorCareStatus: CareStatus
    ) {
        // The failed system is still made the selected controller.
        setSelectedSystemUseCase.selectController(systemInfo.controlUnitNumber)

        stopLoading()
        errorState.set(false)
        // With null data applyTechnicalData adds only the header and binds none of the other
        // delegates.
        applyTechnicalData(null, systemInfo, multipleSystemsAvailable, velvenorCareStatus)
        // Called after bind, so the header's loading view is not reset by the bind call.
        technicalDataDelegate.showLoading()
        // showUI is true so the error is shown in the screen's own UI.
        handleCommonError(error, ::handleEvent, showUI = true)
    }

    private fun scrollToInstaller() {
        handleEvent(ScrollToInstallerEvent)
    }

    private fun applyTechnicalData(
        technicalData: SystemDetails?,
        systemInfo: SystemInfo,
        areMultipleSystemsAvailable: Boolean?,
        velvenorCareStatus: CareStatus
    ) {
        // The list is rebuilt on every call, and the header is always the first item.
        contentList.clearItems()
        contentList.add(technicalDataDelegate)
        technicalDataDelegate.bind(systemInfo, technicalData, areMultipleSystemsAvailable, velvenorCareStatus)
        if (technicalData != null) {
            // V1 systems get only the installer item. Any other generation also gets the care item
            // before it, but only when the SystemInfo generation is HOME_E4.
            when (technicalData.systemOverview.productGeneration) {
                ProductGeneration.V1 -> contentList.add(installerAccessDelegate)
                else -> {
                    if (systemInfo.productGeneration == ProductGeneration.HOME_E4)
                        contentList.add(velvenorCareDelegate)
                    contentList.add(installerAccessDelegate)
                }
            }
            // send success message
            if (loadingState.get()) showSuccessSnackbar()
            stopLoading()
            // bind the rest of the lists as well
            installerAccessDelegate.bind(technicalData)
            systemInfoDelegate.bind(technicalData)
            velvenorCareDelegate.bind(technicalData)
        }

    }

    /**
     * Shows a success snackbar
     */
    private fun showSuccessSnackbar() {
        handleEvent(
            ShowSnackbarEvent(
                CustomSnackbar.SnackbarConfig(
                    CustomSnackbar.SnackbarType.SUCCESS,
                    R.string.snackbar_success_connection_again
                )
            )
        )
    }

    fun refreshData(){
        // The flags are set at once on the caller's thread, so the UI shows loading before the
        // coroutine starts.
        errorState.set(false)
        loadingState.set(true)

        viewModelScope.launch {
            // Initialisation finishes before loadData starts, and loadData(true) then forces new
            // technical data.
            initialiseAppUseCase.initialise(true)

            loadData(true)
        }
    }

    /**
     * Sent by the header's scroll callback, so the screen can scroll to the installer item.
     */
    object ScrollToInstallerEvent : NavigationEvent()

    object NoOpEvent : NavigationEvent()
}
