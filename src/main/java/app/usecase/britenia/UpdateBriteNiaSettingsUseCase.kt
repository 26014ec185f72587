/*
 * Sends new power-threshold settings for the selected system and reduces the outcome to success or
 * an error. The whole call is wrapped so that thrown exceptions also become errors, except
 * cancellation, which propagates.
 */
package app.usecase.britenia

import app.api.system.PowerThresholdApi
import app.energy.toErrorResult
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.result.Result
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

class UpdateBriteNiaSettingsUseCase(
    private val systemRepository: SystemRepository,
    private val briteNiaRepository: PowerThresholdApi
) {

    sealed class UpdateBriteNiaResult {
        data object Success : UpdateBriteNiaResult()
        data class Error(val commonError: ApiErrorBase) : UpdateBriteNiaResult()
    }

    suspend fun update(
        enabled: Boolean,
        modeChangeDelayInMinutes: Int?,
        powerOnProposalThresholdInWatt: Int?,
        powerOnCommandThresholdInWatt: Int?,
        shutdownThresholdInWatt: Int?
    ): UpdateBriteNiaResult = try {
        val system = systemRepository.getSelectedSystem()
        // The nullable thresholds are passed through to the API exactly as given.
        val powerThresholds = briteNiaRepository.updatePowerThresholds(
            system.systemId,
            enabled,
            modeChangeDelayInMinutes,
            powerOnProposalThresholdInWatt,
            powerOnCommandThresholdInWatt,
            shutdownThresholdInWatt
        )
        // Only the kind of response matters: a successful payload is discarded, and an empty
        // response counts as a generic error.
        when (powerThresholds) {
            is Result.Failure -> UpdateBriteNiaResult.Error(powerThresholds.error)
            is Result.NoContent -> UpdateBriteNiaResult.Error(ApiErrorBase.Generic())
            is Result.Success -> UpdateBriteNiaResult.Success
        }
    } catch (e: Exception) {
        // rethrow if the failure came from cancellation
        coroutineContext.ensureActive()
        // Any other exception, from either the system lookup or the request, is mapped to an error
        // result.
        UpdateBriteNiaResult.Error(e.toErrorResult())
    }
}
