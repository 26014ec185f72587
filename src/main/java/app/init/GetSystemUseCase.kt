/*
 * Loads the selected system as Result.Success, or converts any thrown exception into an
 * ApiErrorBase inside Result.Error.
 */
package app.init

import app.binding.adapters.Result
import app.energy.toErrorResult
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.system.SystemInfo
import kotlinx.coroutines.ensureActive
import timber.log.Timber
import kotlin.coroutines.coroutineContext

class GetSystemUseCase(
    private val systemRepository: SystemRepository,
) {

    suspend operator fun invoke(): Result<SystemInfo, ApiErrorBase> {
        return try {
            Result.Success(systemRepository.getSelectedSystem())
        } catch (exception: Exception) {
            Timber.d(exception)
            // Checked before the error is mapped, so cancellation is rethrown rather than returned
            // as an Error.
            coroutineContext.ensureActive()
            val errorResult = exception.toErrorResult()
            Result.Error(errorResult)
        }
    }

}
