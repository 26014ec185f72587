/*
 * Loads one system's controller details and wraps the outcome in a sealed success or failure
 * result. On a fresh fetch it also saves the main controller state to the online state repository.
 * A thrown exception is turned into an error result unless the coroutine was cancelled.
 */
package app.domain.usecase

import app.energy.toErrorResult
import app.repository.OnlineSystemStateRepository
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.result.Result
import app.system.SystemInfo
import app.system.SystemDetails
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class GetTechnicalDataUseCase(
    private val systemRepository: SystemRepository,
    private val onlineSystemStateRepository: OnlineSystemStateRepository
) {
    suspend fun fetchTechnicalData(systemInfo: SystemInfo, fetchNewData: Boolean = false): GetTechnicalDataResult {
        return try {
            val controlUnitNumber = systemInfo.controlUnitNumber
            // fetchNewData defaults to false, so callers that omit it go through getController
            // rather than fetchController.
            val apiResult: Result<SystemDetails, ApiErrorBase> = if (fetchNewData) {
                systemRepository.fetchController(controlUnitNumber)
            } else {
                systemRepository.getController(controlUnitNumber)
            }
            when (apiResult) {
                is Result.Success -> {
                    val technicalData: SystemDetails = apiResult.data
                    // Only a fresh fetch updates the stored online state. The save is skipped when
                    // mcu, its mainControllerState or that state is null, and the details are
                    // still returned.
                    if (fetchNewData) {
                        technicalData.mcu?.mainControllerState?.state?.let {state ->
                            onlineSystemStateRepository.saveSystemState(systemInfo.systemId, state)
                        }
                    }
                    GetTechnicalDataResult.Success(technicalData)
                }
                is Result.NoContent -> GetTechnicalDataResult.Failure(ApiErrorBase.Generic())
                is Result.Failure -> GetTechnicalDataResult.Failure(apiResult.error)
            }
        } catch (e: Exception) {
            // Rethrows if the coroutine was cancelled instead of reporting a failure
            coroutineContext.ensureActive()
            GetTechnicalDataResult.Failure(e.toErrorResult())
        }
    }

    sealed interface GetTechnicalDataResult {
        data class Success(val technicalData: SystemDetails) : GetTechnicalDataResult
        data class Failure(val error: ApiErrorBase) : GetTechnicalDataResult
    }
}
