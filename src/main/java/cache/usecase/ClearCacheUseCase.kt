/*
 * Wipes local storage and clears the measurement, user and abilities repositories and the system
 * selection, then returns the system list read before the wipe. Any exception stops the remaining
 * steps and becomes an error result.
 */
package cache.usecase

import app.repository.AbilitiesRepository
import app.binding.adapters.Result
import app.energy.toErrorResult
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.result2.MeasurementRepository
import app.system.SystemInfo
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import logging.Logger
import callback.Provider
import repository.UserRepository

class ClearCacheUseCase(
    private val localStorage: Provider,
    private val systemRepository: SystemRepository,
    private val measurementsRepository: MeasurementRepository,
    private val userRepository: UserRepository,
    private val abilitiesRepository: AbilitiesRepository
) {
    suspend operator fun invoke(): Result<List<SystemInfo>, ApiErrorBase> {
        return try {
            // This is read first so the returned list reflects the state before anything is
            // cleared.
            val cachedSystems = systemRepository.getAllSystems()
            // getOrThrow raises on failure, so the repository clears below are skipped and the
            // catch returns Result.Error.
            localStorage.get().getOrThrow()
            measurementsRepository.clear()
            systemRepository.resetSelection(true)
            userRepository.clear()
            abilitiesRepository.clear()
            Result.Success(cachedSystems)
        } catch (e: Exception) {
            // If the coroutine was cancelled, this rethrows the cancellation, so it is not logged
            // and reported as an ordinary error.
            coroutineContext.ensureActive()
            Logger.e(e)
            Result.Error(e.toErrorResult())
        }
    }
}
