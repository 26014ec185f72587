/*
 * Loads the systems first, then the user profile, then the abilities for every system. A forced
 * refresh or a stopped switch sets the cache time-to-live to zero; otherwise the config's update
 * interval is used. Any Exception becomes InitState.Error, unless the coroutine was cancelled.
 */
package app.init

import app.analytics2.AppConfig
import app.energy.toErrorResult
import logging.Logger
import app.repository.AbilitiesRepository
import app.repository.SystemRepository
import repository.UserRepository
import app.result.ApiError
import app.result.Result
import app.system.SystemInfo
import app.user.UserProfile
import control.Switch
import home.HomeFeature
import java.time.Duration
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.rx3.await

class InitialiseAppUseCase(
    private val remoteConfigRepository: AppConfig,
    private val systemRepository: SystemRepository,
    private val abilitiesRepository: AbilitiesRepository,
    private val userRepository: UserRepository,
    private val demoModeRepository: Switch
) {

    suspend fun initialise(forceRefresh: Boolean = false): InitState = try {
        loadData(
            timeToLive = if (forceRefresh || demoModeRepository.isStopped()) {
                Duration.ZERO
            } else {
                remoteConfigRepository.updateCheckInterval
            }
        )
    } catch (e: Exception) {
        Logger.d(e)
        // This rethrows cancellation instead of turning it into an Error state, because a
        // CancellationException is also caught above.
        coroutineContext.ensureActive()
        InitState.Error(error = e.toErrorResult())
    }

    private suspend fun loadData(timeToLive: Duration): InitState {
        val systemInfos: List<SystemInfo> = systemRepository.getCachedSystems(timeToLive)
        // The profile itself is discarded. A user load error is logged and replaced by an empty
        // profile, so it never stops initialisation.
        userRepository.observeUser(timeToLive).onErrorReturn(::emptyUserOnError).await()

        return if (systemInfos.isEmpty()) {
            InitState.NoSystemsAvailable
        } else {
            // The returned Results, including error Results, are ignored; only an exception thrown
            // by a fetch fails initialisation.
            getAbilities(systemInfos, timeToLive) // Fetch abilities for all available systems
            InitState.Initialized
        }
    }

    private suspend fun getAbilities(systemInfos: List<SystemInfo>, timeToLive: Duration): List<Result<List<HomeFeature>, ApiError>> {
        // The fetches run at the same time, one per system. Within coroutineScope, one failed
        // fetch cancels the others and its exception reaches initialise.
        return coroutineScope {
            systemInfos.map { systemInfo ->
                async {
                    abilitiesRepository.getAbilities(systemInfo, timeToLive)
                }
            }.awaitAll()
        }
    }

    companion object {
        private fun emptyUserOnError(throwable: Throwable): UserProfile {
            Logger.e(throwable, "--> Exception thrown while getting user data")
            return UserProfile()
        }
    }
}
