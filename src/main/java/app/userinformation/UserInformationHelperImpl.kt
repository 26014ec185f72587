/*
 * Walks a fixed sequence of onboarding checks, emitting on stateChannel the first step whose check
 * passes and then pausing. Each processState call resumes after the last step given out, so the
 * flow advances only when processState is called again. The one exception is after INIT_PRIRIMEX,
 * where a launched coroutine makes that call itself. The app initialisation result is computed
 * once and shared by three checks.
 */
package app.userinformation

import app.analytics2.AnalyticsTracker
import app.analytics2.AppConfig as RemoteConfigRepository
import app.base.DispatcherProvider
import control.Switch
import app.di.AppConfig
import app.init.GetCountryCodeUseCase
import app.init.InitState
import app.init.InitialiseAppUseCase
import app.lifecycle.AppLifecycle
import logging.Logger
import app.preferences.AppPreferences
import com.bradefen.ui.newFeatureTutorial.tutorialSteps.TutorialStep2
import belnolin.IsInBelnoLinUseCase
import survey.QualtricsWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class UserInformationHelperImpl(
    private val appConfig: AppConfig,
    private val firebaseRepository: AnalyticsTracker,
    private val settingsRepository: AppPreferences,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val demoModeRepository: Switch,
    private val initialiseAppUseCase: InitialiseAppUseCase,
    private val getCountryCodeUseCase: GetCountryCodeUseCase,
    private val pririmexWrapper: QualtricsWrapper,
    private val isInBelnoLinUseCase: IsInBelnoLinUseCase,
    appCoroutineDispatchers: DispatcherProvider
) : UserInformationHelper {
    /**
     * PublishSubject replays nothing, so only subscribers present at emission time see a state.
     */
    override val stateChannel: io.reactivex.rxjava3.subjects.PublishSubject<UserInfoState> = io.reactivex.rxjava3.subjects.PublishSubject.create()

    /**
     * Last step handed to runCheck; processState picks the following check from it.
     */
    private var currentState = UserInfoState.USER_INFO_START
    /**
     * Set once by areSystemsAvailable and never reset, not even by start.
     */
    private lateinit var initializeSystemResult: InitState

    /**
     * SupervisorJob keeps the scope usable after a child fails; start cancels its children.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job + appCoroutineDispatchers.default)

    /**
     * Stores nextState before running block, so a deferred processState call continues from this
     * step. True emits nextState and ends the run; false recurses into processState for the next
     * step. Example: force update false, island mode false, cookie wall true gives two recursions
     * and one SHOW_COOKIEWALL emission.
     */
    private suspend fun runCheck(
        nextState: UserInfoState,
        block: suspend () -> Boolean
    ) {
        Logger.log("--> Check UserInformationState $nextState")
        currentState = nextState
        if (block.invoke()) {
            stateChannel.onNext(nextState)
        } else {
            processState()
        }
    }

    private suspend fun shouldShowBelnoLin() = isInBelnoLinUseCase()

    private suspend fun areSystemsAvailable(): Boolean {
        // Only the first call runs initialisation; after that, Error and NoSystemsAvailable count
        // as unavailable.
        if (!::initializeSystemResult.isInitialized) {
            initializeSystemResult = initialiseAppUseCase.initialise()
        }
        return when (initializeSystemResult) {
            is InitState.Initialized -> true
            is InitState.Reinitialized -> true
            is InitState.Error -> false
            is InitState.NoSystemsAvailable -> false
        }
    }

    /**
     * True only when the tutorial was seen and the demo switch is not stopped; availability is
     * checked last, so initialisation may not run here.
     */
    private suspend fun checkChangelog(): Boolean {
        return if (!settingsRepository.hasSeenTutorial()) {
            false
        } else if (demoModeRepository.isStopped()) {
            false
        } else {
            areSystemsAvailable()
        }
    }

    private fun checkCookieWall() = firebaseRepository.isAnalyticsEnabled()

    private fun checkForceUpdate(): Boolean {
        // A non-null update info means an update is forced for this build's version and release
        // type.
        val requireForceUpdate = remoteConfigRepository.getUpdateInfo(appConfig.isProductionRelease, appConfig.versionName) != null
        return requireForceUpdate
    }

    /**
     * The feature check runs first, so initialisation only happens when the monitor feature is
     * due.
     */
    private suspend fun checkNewFeatureTutorial(): Boolean {
        return if (settingsRepository.shouldShowNewFeature("monitor", TutorialStep2.isMultiStep())) {
            if (!areSystemsAvailable()) {
                false
            } else if (demoModeRepository.isStopped()) {
                false
            } else {
                true
            }
        } else {
            false
        }
    }

    private suspend fun checkRemoteConfig(): Boolean {
        return if (!areSystemsAvailable()) {
            false
        } else if (demoModeRepository.isStopped()) {
            false
        } else {
            true
        }
    }

    /**
     * Unlike the other checks, a stopped demo switch makes this step show.
     */
    private fun checkShowDemoTutorial(): Boolean {
        return demoModeRepository.isStopped()
    }

    private fun initPririmex(): Boolean {
        // The coroutine calls processState after sync, moving on from INIT_PRIRIMEX, unless start
        // cancels it first.
        scope.launch {
            pririmexWrapper.initialise()
            pririmexWrapper.sync()
            processState()
        }

        // Returning true stops runCheck here so the sequence continues only after initialisation.
        return true
    }

    override suspend fun start() {
        // Cancels a pending initPririmex coroutine so it cannot advance the new run.
        job.cancelChildren()
        currentState = UserInfoState.USER_INFO_START
        stateChannel.onNext(currentState)
        processState()
    }

    override suspend fun processState() {
        // During shutdown nothing is emitted and the sequence stays where it is.
        if (AppLifecycle.isShuttingDown()) {
            return
        }

        // Each branch names the last state handed out and runs the next check. The order is force
        // update, island mode, cookie wall, changelog, new feature, Pririmex, remote config, demo
        // tutorial.
        when (currentState) {
            UserInfoState.USER_INFO_START -> runCheck(UserInfoState.CHECK_FORCE_UPDATE, ::checkForceUpdate)
            UserInfoState.CHECK_FORCE_UPDATE -> runCheck(UserInfoState.CHECK_ISLAND_MODE, ::shouldShowBelnoLin)
            UserInfoState.CHECK_ISLAND_MODE -> runCheck(UserInfoState.SHOW_COOKIEWALL, ::checkCookieWall)
            UserInfoState.SHOW_COOKIEWALL -> runCheck(UserInfoState.SHOW_CHANGELOG, ::checkChangelog)
            UserInfoState.SHOW_CHANGELOG -> runCheck(UserInfoState.SHOW_NEW_FEATURE_TUTORIAL, ::checkNewFeatureTutorial)
            UserInfoState.SHOW_NEW_FEATURE_TUTORIAL -> runCheck(UserInfoState.INIT_PRIRIMEX, ::initPririmex)
            UserInfoState.INIT_PRIRIMEX -> runCheck(UserInfoState.CHECK_REMOTE_CONFIG, ::checkRemoteConfig)
            UserInfoState.CHECK_REMOTE_CONFIG -> runCheck(UserInfoState.SHOW_DEMO_TUTORIAL, ::checkShowDemoTutorial)
            else -> {
                currentState = UserInfoState.USER_INFO_FINISHED
                stateChannel.onNext(currentState)
                Logger.log("--> UserInformationStateHelper completed")
            }
        }
    }
}
