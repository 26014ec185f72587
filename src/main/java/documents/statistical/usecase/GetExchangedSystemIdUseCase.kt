package documents.statistical.usecase

import app.binding.adapters.Result
import app.energy.toApiError
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.result.Result as ApiResult
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import logging.Logger

/**
 * Resolves the battery inverter id of a controller; treats it as the id of the exchanged system.
 */
class GetExchangedSystemIdUseCase(
    private val systemRepository: SystemRepository,
) {
    suspend operator fun invoke(controllerId: String): Result<String, ApiErrorBase> =
        try {
            when (val result = systemRepository.getController(controllerId)) {
                is ApiResult.Success -> {
                    // A missing inverter yields a generic error, never an empty id. toInt() drops
                    // any fractional or textual form before the id becomes text.
                    result.data.systemOverview.batteryInverter?.let {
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
            Result.Error(ex.toApiError())
        }
}
