package documents.statistical.usecase

import app.binding.adapters.Result
import app.energy.toErrorResult
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.result.Result as ApiResult
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import logging.Logger

/**
 * Resolves the id of the system that a controller's system was exchanged for.
 */
class GetExchangedSystemIdUseCase(
    private val systemRepository: SystemRepository,
) {
    suspend operator fun invoke(controllerId: String): Result<String, ApiErrorBase> =
        try {
            when (val result = systemRepository.getController(controllerId)) {
                is ApiResult.Success -> {
                    // A missing exchanged system yields a generic error, never an empty id.
                    result.data.systemOverview.exchangedSystemId?.let {
                        Result.Success(it.toInt().toString())
                    } ?: Result.Error(ApiErrorBase.Generic())
                }
                is ApiResult.Failure -> Result.Error(result.error)
                ApiResult.NoContent -> Result.Error(ApiErrorBase.Generic())
            }
        } catch (ex: Exception) {
            Logger.d(ex)
            // Rethrows if the coroutine was cancelled, so cancellation is not reported as an API
            // error.
            coroutineContext.ensureActive()
            Result.Error(ex.toErrorResult())
        }
}
