/*
 * Coordinates the main screen: it runs app initialisation, turns the result into a navigation
 * event and then starts the observers that match that result, such as system state, wallbox
 * charging, online state, popups, user information steps and BelnoLin actions. Until navigation
 * reports ready, every other event is queued in pendingEvents and flushed in order once
 * handleNavigationResult finishes, so initializeApp must run before any observer posts. Each
 * observer keeps its own Job and cancels it before launching again, so a repeated start replaces
 * the old one instead of running twice. Binding fields such as banners, title, back button and
 * badge count are ObservableBoolean, ObservableField or ObservableInt fields that the screen reads
 * through getters.
 */
package com.bradefen.ui.main

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import app.base.EventProvider
import app.binding.adapters.Result
import app.analytics2.AppConfig as RemoteConfigRepository
import app.di.AppConfig
import events.Event
import events.UiEvent
import app.energy.isSubclassOfClass
import app.energy.subscribeMaybe
import app.energy.subscribeObservable
import app.feedback.FeedbackBannerUseCase
import app.fragment.AliasFragmentFactory
import app.init.GetSystemUseCase
import app.init.InitState
import app.init.InitialiseAppUseCase
import app.init.ObserveSystemsUseCase
import belnolin.BelnoLinAction
import belnolin.ObserveBelnoLinUseCase
import app.login.LoginManager
import app.login.LoginType
import app.remoteconfig.GetPopupInformationUseCase
import app.remoteconfig.ObservePopupInformationUseCase
import app.remoteconfig.RemoteConfigFetcher
import resources.ResourceProvider
import app.result.ApiErrorBase
import app.system.ProductGeneration
import app.system.SystemInfo
import app.timezone.TimezoneIndicatorBannerResult
import app.timezone.TimezoneIndicatorBannerUseCase
import tutorial.TutorialStepConfig
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import app.events.LogoutEvent
import app.events.NavigateToLoginEvent
import app.events.ShowAlertEvent
import snackbar.ShowSnackbarEvent
import app.usecase.session.ClearCachedDataForLogoutUseCase
import app.usecase.session.SetDemoModeUseCase
import user.UserLoader
import app.userinformation.UserInfoState
import app.userinformation.UserInformationHelper
import app.privorio.usecase.GetWallboxesPeriodicallyUseCase
import app.privorio.usecase.ObserveWallboxesUseCase
import com.bradefen.R
import com.bradefen.ui.navigation.drawer.DrawerMenuFragment
import com.bradefen.ui.newFeatureTutorial.tutorialSteps.TutorialStep2
import com.bradefen.ui.popupcontent.CustomAlert
import com.bradefen.ui.popupcontent.CustomSnackbar
import com.bradefen.ui.tutorials.TutorialStep
import de.ka.jamit.arch.base.BaseViewModel
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.ArrayDeque
import java.util.Queue
import java.util.concurrent.TimeUnit

class MainViewModel(
    private val appConfig: AppConfig,
    eventProvider: EventProvider,
    private val resProvider: ResourceProvider,
    private val appFragmentFactory: AliasFragmentFactory,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val onlineSystemStateManager: OnlineSystemStateManager,
    private val userInformationHelper: UserInformationHelper,
    private val initialiseAppUseCase: InitialiseAppUseCase,
    private val getSystemUseCase: GetSystemUseCase,
    private val observeSystemUseCase: ObserveSystemsUseCase,
    private val loginToDemoAccountUseCase: SetDemoModeUseCase,
    private val getWallboxesPeriodicallyUseCase: GetWallboxesPeriodicallyUseCase,
    private val observeWallboxesUseCase: ObserveWallboxesUseCase,
    private val getFeedbackBannerUseCase: FeedbackBannerUseCase,
    private val getUserDataUseCase: UserLoader,
    private val getTimezoneIndicatorBannerUseCase: TimezoneIndicatorBannerUseCase,
    private val observePopupInformationUseCase: ObservePopupInformationUseCase,
    private val storeShownPopupInformationUseCase: RemoteConfigFetcher,
    private val getPopupInformationUseCase: GetPopupInformationUseCase,
    private val clearCachedDataForLogoutUseCase: ClearCachedDataForLogoutUseCase,
    private val authHandler: LoginManager,
    private val observeBelnoLinUseCase: ObserveBelnoLinUseCase,
) : BaseViewModel(eventProvider), ErrorStateHandler by LoadingStateDelegate(resProvider, false) {

    /**
     * Carries the init result together with a callback, so the receiver decides when
     * handleNavigationResult runs; this event type is never queued by postEvent.
     */
    class NavigationResultEvent(val result: InitState, val onNavigationInitialisedCallback: (() -> Unit)) :
        UiEvent()

    object EmptyEvent : UiEvent()

    /**
     * Equality and hash depend only on the charging flag, so two events with the same flag compare
     * equal.
     */
    class PrivorioChargingEvent(val privorioIsCharging: Boolean) : UiEvent() {
        override fun toString(): String {
            return "PrivorioIsCharging(privorioIsCharging=$privorioIsCharging)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as PrivorioChargingEvent

            if (privorioIsCharging != other.privorioIsCharging) return false

            return true
        }

        override fun hashCode(): Int {
            return privorioIsCharging.hashCode()
        }
    }

    private val showBackButton: ObservableBoolean = ObservableBoolean()
    private val showOnlineBanner: ObservableBoolean = ObservableBoolean()
    private val showMaintenanceBanner: ObservableBoolean = ObservableBoolean()
    private val titleText: ObservableField<String> = ObservableField("")
    private val topLevelDestination: ObservableBoolean = ObservableBoolean(true)
    private val demoLoading = ObservableBoolean(false)
    private val showChangelogFlag: ObservableBoolean = ObservableBoolean(false)
    private val showDemoTutorial: ObservableBoolean = ObservableBoolean(false)
    private val currentDestination: ObservableField<NavDestination> = ObservableField()
    private val bottomMenuBadgeCount: ObservableInt = ObservableInt(0)

    /**
     * Holds events posted while navigationReady is false; emptied first-in first-out by
     * setNavigationReady(true).
     */
    private val pendingEvents: Queue<Event> = ArrayDeque()
    private var navigationReady = false
    /**
     * Last successful init result, compared against the next one to detect a reinitialisation;
     * error results never overwrite it.
     */
    private var lastInitResult: InitState? = null

    /**
     * Each job below is cancelled before its observer relaunches, so there is at most one
     * collector per stream.
     */
    private var onlineStateJob: Job? = null
    private var belnoLinJob: Job? = null
    private var privorioJob: Job? = null
    private var privorioCountJob: Job? = null
    private var systemJob: Job? = null
    private var popupJob: Job? = null

    init {
        // Every destination change recomputes showDemoTutorial by mapping the destination to its
        // fragment class and checking it against DrawerMenuFragment; a null destination passes a
        // null class to the check.
        currentDestination.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                val destination = currentDestination.get()
                val fragmentClass = destination?.let { appFragmentFactory.getFragmentClass(it) }
                showDemoTutorial.set(DrawerMenuFragment::class.isSubclassOfClass(fragmentClass))
            }
        })
    }

    // region initialisation
    suspend fun initializeApp(forceRefresh: Boolean) {
        // Queues all events posted during initialisation; only the NavigationResultEvent below
        // gets through to the screen.
        setNavigationReady(false)
        val initResult = initialiseAppUseCase.initialise(forceRefresh)
        if (initResult is InitState.Error) {
            Timber.e("--> Init failed with ${initResult.error}")
            postEvent(NavigationResultEvent(initResult) { handleNavigationResult(initResult) })

        } else {
            // An init result equal to the previous one is handled as a reinitialisation
            val resolvedResult = if (lastInitResult == initResult) InitState.Reinitialized else initResult
            lastInitResult = initResult
            postEvent(NavigationResultEvent(resolvedResult) { handleNavigationResult(resolvedResult) })
            updateBottomMenuBadge()
        }
    }

    private fun handleNavigationResult(result: InitState) {
        // Drops Rx subscriptions from a previous run, including the user information subscription,
        // before observeUserInformation adds a new one.
        disposables.clear()

        if (result == InitState.Initialized) {
            systemJob?.cancel()
            // Collects every system emission for as long as the job lives, updating the banners
            // and checking the timezone banner on each one.
            systemJob = viewModelScope.launch {
                observeSystemUseCase.observeSystems().collect { system ->
                    applySystemState(system)
                    // Privorio observation starts only for systems that report privorio ids. Each
                    // emission restarts it, because observeWallboxes cancels its previous jobs.
                    if (system.privorioIds.isNotEmpty()) observeWallboxes()
                    checkTimezoneIndicator()
                }
            }
            observeUserInformation()
            observeBelnoLin()
        } else if (result == InitState.Reinitialized) {
            observeUserInformation()
            observeWallboxes()
            observeAndShowOnlineSystemState()
            observePopupInformation()
        } else if (result == InitState.NoSystemsAvailable) {
            observeUserInformation()
        } else if (result is InitState.Error) {
            handleInitialisationError(result.error)
        }
        // Must come last: events posted by the branches above, such as a LogoutEvent, sit in the
        // queue until this call flushes them.
        setNavigationReady(true)
    }

    private fun observePopupInformation() {
        popupJob?.cancel()
        popupJob = viewModelScope.launch {
            observePopupInformationUseCase().collect { result ->
                when (result) {
                    is ObservePopupInformationUseCase.PopupInformationState.Available -> postEvent(
                        MainActivity.ShowPopupEvent(result.title, result.message) {
                            // Runs only when the popup's callback is invoked; it stores the popup
                            // by name, recomputes the badge count and then calls processState to
                            // move the helper on.
                            viewModelScope.launch {
                                storeShownPopupInformationUseCase.fetchConfig(result.name)
                                updateBottomMenuBadge()
                                userInformationHelper.processState()
                            }
                        }
                    )
                    is ObservePopupInformationUseCase.PopupInformationState.NoInfoAvailable -> {
                        // With no popup to show, the badge is still refreshed and the helper is
                        // moved on directly.
                        updateBottomMenuBadge()
                        userInformationHelper.processState()
                    }
                }
            }
        }
    }

    private fun observeUserInformation() {
        Timber.d("--> Observe User Info")

        // Each state is delivered 300 ms late and handled in its own coroutine, so suspending
        // steps such as checkForceUpdate do not block the stream.
        disposables += userInformationHelper.stateChannel
            .delay(300L, TimeUnit.MILLISECONDS)
            .subscribeObservable(
                { Timber.e("--> UserInfoError ${it.message}") },
                { nextState ->
                    Timber.d("--> Received next state: ${nextState.name}")
                    viewModelScope.launch {
                        when (nextState) {
                            // Each state maps to one step; steps that end in processState,
                            // directly or through a callback, advance the helper to its next
                            // state.
                            UserInfoState.CHECK_FORCE_UPDATE -> checkForceUpdate()
                            UserInfoState.SHOW_COOKIEWALL -> postEvent(MainActivity.ShowInfoDialogEvent)
                            UserInfoState.SHOW_CHANGELOG -> postEvent(MainActivity.ShowChangelogEvent)
                            UserInfoState.SHOW_NEW_FEATURE_TUTORIAL -> checkNewFeatureTutorial()
                            UserInfoState.CHECK_REMOTE_CONFIG -> observePopupInformation()
                            UserInfoState.SHOW_DEMO_TUTORIAL -> postEvent(
                                MainActivity.StartTutorialEvent(
                                    listOf(TutorialStep(TutorialStepConfig.DASHBOARD_TUTORIAL_STEP_1))
                                )
                            )
                            UserInfoState.CHECK_ISLAND_MODE -> postEvent(MainActivity.ShowBelnoLin)
                            else -> {}
                        }
                    }
                }
            )

        // The helper is started only after a 5 second delay, so the subscription above is in place
        // before states arrive.
        viewModelScope.launch {
            delay(5000L)
            userInformationHelper.start()
        }
    }

    private fun checkNewFeatureTutorial() {
        // Nothing is posted unless the tutorial is multi-step; a loaded user gives a welcome with
        // the first name, a load error a welcome without it, and any other result posts nothing.
        if (TutorialStep2.isMultiStep()) {
            disposables += getUserDataUseCase.load().subscribeMaybe(onSuccess = { result ->
                if (result is UserLoader.UserResult.SuccessResult) {
                    postEvent(MainActivity.ShowWelcomeEvent(result.user.firstName))
                } else if (result is UserLoader.UserResult.ErrorResult) {
                    postEvent(MainActivity.ShowWelcomeEvent())
                }
            })
        }
    }

    fun updateBottomMenuBadge() {
        viewModelScope.launch {
            // Example: three popups of which one was already shown give a badge count of 2; a
            // failed lookup resets the badge to 0.
            when (val popups = getPopupInformationUseCase.invoke()) {
                is GetPopupInformationUseCase.PopupInformationResult.Success -> bottomMenuBadgeCount.set(popups.data.count { !it.wasShown })
                is GetPopupInformationUseCase.PopupInformationResult.Failure -> bottomMenuBadgeCount.set(0)
            }
        }
    }

    private fun observeWallboxes() {
        privorioJob?.cancel()
        privorioCountJob?.cancel()

        privorioJob = viewModelScope.launch {
            // A failing periodic stream reports not charging through the catch instead of ending
            // the job with an error.
            getWallboxesPeriodicallyUseCase.observePeriodically()
                .catch { postEvent(PrivorioChargingEvent(false)) }
                // collected only to keep the periodic updates running
                .collect { }
        }
        privorioCountJob = viewModelScope.launch {
            observeWallboxesUseCase.observe().collect { wallboxes ->
                postEvent(PrivorioChargingEvent(wallboxes.orEmpty().any { it.state.isCharging }))
            }
        }
    }

    private fun handleInitialisationError(error: ApiErrorBase) {
        // A required login logs the user out; any other error keeps the user information flow
        // running and hides the online banner.
        if (error is ApiErrorBase.LoginRequired) {
            postEvent(LogoutEvent(true))
        } else {
            observeUserInformation()
            showOnlineBanner.set(false)
        }
    }

    private suspend fun checkForceUpdate() {
        // A null result means no forced update is needed, so the helper moves on to its next state
        // instead.
        val forceUpdateInfo = remoteConfigRepository.getUpdateInfo(appConfig.isProductionRelease, appConfig.versionName)
        if (forceUpdateInfo != null) {
            postEvent(MainActivity.ShowForceUpdateEvent(forceUpdateInfo))
        } else {
            userInformationHelper.processState()
        }
    }

    private fun setNavigationReady(isReady: Boolean) {
        navigationReady = isReady
        if (isReady) {
            // Posts through super so the flushed events keep their original order and skip the
            // queue check.
            while (pendingEvents.isNotEmpty()) {
                val event = pendingEvents.remove()
                super.postEvent(event)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        Timber.e("--> Cleared")

        // The other jobs are launched in viewModelScope, which the lifecycle library cancels when
        // the view model is cleared.
        onlineStateJob?.cancel()
        belnoLinJob?.cancel()
    }
    // endregion

    fun observeAndShowOnlineSystemState() {
        onlineStateJob?.cancel()
        onlineStateJob = viewModelScope.launch {
            // The change stream: it fetches the online state, keeps it for the dashboard's banner and
            // reports going offline and coming back.
            onlineSystemStateManager.observeAndShowOnlineSystemStateOnChange()
                .catch { Timber.e("There was an error on observing the online system state $it") }
                .collect { uiState ->
                    if (uiState is OnlineSystemStateManager.OnlineStateUi.ShowOnlineStateConfig) {
                        // Only ShowOnlineStateConfig states produce a big alert built from the
                        // state's title, description and icon; other states are ignored here.
                        postEvent(
                            ShowAlertEvent(
                                CustomAlert.AlertConfig(
                                    CustomAlert.AlertType.BIG,
                                    title = uiState.title,
                                    text = uiState.description,
                                    iconRes = uiState.iconRes
                                )
                            )
                        )
                    }
                }
        }
    }

    /**
     * Stops what the screen observes while it is not shown; observeBelnoLin starts it again.
     */
    fun stopObservers() {
        // Only the BelnoLin job is cancelled; the wallbox, system, popup and online state jobs
        // keep running.
        belnoLinJob?.cancel()
    }

    fun observeBelnoLin() {
        belnoLinJob?.cancel()
        belnoLinJob = viewModelScope.launch {
            observeBelnoLinUseCase().collect { action: BelnoLinAction ->
                when (action) {
                    // Entering and exiting BelnoLin show and hide its view; only exiting also
                    // moves the user information helper on.
                    BelnoLinAction.EnterBelnoLin -> postEvent(MainActivity.ShowBelnoLin)
                    BelnoLinAction.ExitBelnoLin -> {
                        postEvent(MainActivity.HideBelnoLin)
                        userInformationHelper.processState()
                    }
                    BelnoLinAction.DoNothing -> {}
                }
            }
        }
    }

    fun checkTimezoneIndicator() {
        // Before navigation is ready the check is skipped entirely rather than queued, so the next
        // system emission has to trigger it again.
        if (navigationReady) {
            getTimezoneIndicatorBannerUseCase.execute().subscribeMaybe(onSuccess = { result ->
                if (result == TimezoneIndicatorBannerResult.ShowBanner)
                    postEvent(MainActivity.ShowTimezoneBannerEvent)
            })
        }
    }

    fun deleteDataOnLogout(isPersistent: Boolean) {
        viewModelScope.launch {
            // The login navigation is posted only after the cached data has been cleared.
            clearCachedDataForLogoutUseCase()
            postEvent(NavigateToLoginEvent(isPersistent))
        }
    }

    fun getAppFragmentFactory(): AliasFragmentFactory = appFragmentFactory

    fun getCurrentDestinationState(): ObservableField<NavDestination> = currentDestination

    fun getTitleText(): ObservableField<String> = titleText

    fun onDestinationChanged(destination: NavDestination, topLevelDestination: Boolean) {
        currentDestination.set(destination)
        // A destination without a label only updates currentDestination; the back button, title
        // and top-level flag keep their previous values.
        if (destination.label != null) {
            showBackButton.set(!topLevelDestination)
            destination.label?.let {
                // The label is a CharSequence; only a non-empty String replaces the title.
                if (it is String && it.isNotEmpty()) titleText.set(it)
            }
            this.topLevelDestination.set(topLevelDestination)
            // ObservableBoolean notifies only when its value changes; this forces observers to
            // update even when the flag stays the same.
            this.topLevelDestination.notifyChange()
        }
    }

    fun setTitle(title: String) {
        titleText.set(title)
    }

    fun getObserveSystemUseCase(): ObserveSystemsUseCase {
        return observeSystemUseCase
    }

    fun getTopLevelDestination(): ObservableBoolean = topLevelDestination

    fun getDemoLoading(): ObservableBoolean = demoLoading

    fun getUserInformationHelper(): UserInformationHelper = userInformationHelper

    fun getShowDemoTutorial() = showDemoTutorial

    fun getShowBackButton() = showBackButton

    fun getShowOnlineBanner(): ObservableBoolean = showOnlineBanner

    fun getShowMaintenanceBanner(): ObservableBoolean = showMaintenanceBanner

    fun getBottomMenuBadgeCount(): ObservableInt = bottomMenuBadgeCount

    fun switchToDemoAccount() {
        demoLoading.set(true)
        // The demo mode switch returns its result synchronously; on success the app reinitialises
        // with forceRefresh set to true, on error a snackbar is shown.
        when (loginToDemoAccountUseCase.setDemoMode(true)) {
            is Result.Error -> {
                postEvent(ShowSnackbarEvent(CustomSnackbar.SnackbarConfig(CustomSnackbar.SnackbarType.ERROR, R.string.something_went_wrong)))
                demoLoading.set(false)
            }
            is Result.Success -> {
                viewModelScope.launch { initializeApp(true) }
                demoLoading.set(false)
            }
        }
    }

    // Events other than navigation results are held back until navigation is ready
    override fun postEvent(event: Event) {
        // NavigationResultEvent is exempt, because its callback is what eventually sets
        // navigationReady and flushes this queue.
        if (!navigationReady && event !is NavigationResultEvent) {
            pendingEvents.add(event)
            return
        }
        super.postEvent(event)
    }

    private fun applySystemState(system: SystemInfo) {
        // The online banner shows for systems with wallboxes unless the user is in demo mode.
        showOnlineBanner.set(system.hasWallboxes() && authHandler.getLoginType() != LoginType.LoggedInWithDemoMode)
        // Reads the online banner value set just above, so this order matters. Example: a V1
        // system with wallboxes under a normal login shows both banners; a V1 system without
        // wallboxes shows neither; any other generation always shows the maintenance banner.
        showMaintenanceBanner.set(
            system.productGeneration != ProductGeneration.V1 ||
                    showOnlineBanner.get()
        )
        // Forces observers of the online banner to update even when the value did not change.
        showOnlineBanner.notifyChange()
    }

    companion object
}
