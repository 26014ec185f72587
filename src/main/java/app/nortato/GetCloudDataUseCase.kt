/*
 * Fetches consumption measurements for the selected system over the given range and period, then
 * converts the repository's result into the adapters' Result type. An empty response and any
 * thrown exception both become a generic error, so the caller only has to handle success or error.
 */
package app.nortato

import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.result.Result as ApiResult
import cloud.CloudMeasurements
import com.bradefen.utils.Timeperiod
import kotlinx.coroutines.ensureActive
import logging.Logger
import app.repository.CloudRepository
import kotlin.coroutines.coroutineContext

class GetCloudDataUseCase(
    private val cloudRepository: CloudRepository,
    private val systemRepository: SystemRepository,
) {
    suspend operator fun invoke(
        from: Long,
        to: Long,
        timeperiod: Timeperiod,
    ): app.binding.adapters.Result<CloudMeasurements, ApiErrorBase> {
        return try {
            val selectedSystem = systemRepository.getSelectedSystem()
            when (val response = cloudRepository.fetchConsumption(selectedSystem.systemId, timeperiod, from, to)) {
                is ApiResult.Success -> app.binding.adapters.Result.Success(response.data)
                // An empty response carries no measurements, so it is reported as a generic error
                // instead of a success.
                ApiResult.NoContent -> app.binding.adapters.Result.Error(ApiErrorBase.Generic())
                is ApiResult.Failure -> app.binding.adapters.Result.Error(response.error)
            }
        } catch (e: Exception) {
            // The exception is logged before the cancellation check, so a cancellation is logged
            // too before it is rethrown.
            Logger.logException(e)
            // Rethrows if the coroutine has been cancelled
            coroutineContext.ensureActive()
            app.binding.adapters.Result.Error(ApiErrorBase.Generic())
        }
    }
}
