/*
 * Fetches every system from the repository and wraps either the list or the mapped error in a
 * SystemsResult, so callers branch on the sealed type instead of catching exceptions.
 */
package app.init

import app.energy.toErrorResult
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.system.SystemInfo
import kotlinx.coroutines.ensureActive
import timber.log.Timber
import kotlin.coroutines.coroutineContext

class GetAllSystemsUseCase(
    private val systemRepository: SystemRepository,
) {

    suspend operator fun invoke(): SystemsResult {
            return try {
                val systemList = systemRepository.getAllSystems()
                SystemsResult.Success(systemInfoList = systemList)
            } catch (e: Exception) {
                Timber.d(e)
                // Rethrows if the coroutine was cancelled, so a cancellation caught above is not
                // reported as a Failure.
                coroutineContext.ensureActive()
                SystemsResult.Failure(error = e.toErrorResult())
            }
    }

    sealed interface SystemsResult {

        data class Success(
            val systemInfoList: List<SystemInfo>
        ) : SystemsResult

        data class Failure(
            val error: ApiErrorBase
        ) : SystemsResult

    }

}
