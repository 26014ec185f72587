/*
 * Fetches the threshold settings for the currently selected system and reduces every outcome to a
 * two-case result. It reads the selected system, asks the threshold API using that system's id,
 * and maps a successful response to Success. NoContent, Failure and any thrown exception all
 * become Error.
 */
package app.usecase.britenia

import app.api.system.PowerThresholdApi
import app.energy.toErrorResult
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.result.Result
import kotlinx.coroutines.ensureActive
import smartgrid.BriteNiaSettings
import kotlin.coroutines.coroutineContext

class GetBriteNiaSettingsUseCase(
    private val systemRepository: SystemRepository,
    private val briteNiaRepository: PowerThresholdApi,
) {

    sealed class BriteNiaSettingsResult {
        data class Success(val briteNiaSettings: BriteNiaSettings) : BriteNiaSettingsResult()
        data class Error(val commonError: ApiErrorBase) : BriteNiaSettingsResult()
    }

    suspend operator fun invoke(): BriteNiaSettingsResult {
        return try {
            val system = systemRepository.getSelectedSystem()
             when (val getPowerThresholdsResult =
                briteNiaRepository.getPowerThresholds(systemId = system.systemId)) {
                is Result.Success -> {
                    BriteNiaSettingsResult.Success(getPowerThresholdsResult.data)
                }
                is Result.NoContent -> BriteNiaSettingsResult.Error(ApiErrorBase.Generic())
                is Result.Failure -> {
                    BriteNiaSettingsResult.Error(getPowerThresholdsResult.error)
                }
            }
        } catch (e: Exception) {
            // This rethrows if the coroutine was cancelled, so cancellation escapes here and is
            // not turned into an Error.
            coroutineContext.ensureActive()
            BriteNiaSettingsResult.Error(e.toErrorResult())
        }
    }
}
