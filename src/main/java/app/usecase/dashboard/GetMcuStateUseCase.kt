/*
 * Builds the main controller snapshot for the selected system and reports it as Success or
 * Failure. The system comes from the repository first. Its control unit number picks the
 * controller details, and its product generation decides whether settings are loaded for the
 * operational mode. When a controller state is present, it is saved to the online state repository
 * before the result is built. Exceptions become Failure, except coroutine cancellation, which
 * ensureActive rethrows.
 */
package app.usecase.dashboard

import app.energy.toErrorResult
import app.repository.OnlineSystemStateRepository
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.system.ProductGeneration
import app.system.SystemInfo
import app.system.SystemDetails
import device.status.McuState
import device.status.OperationalMode
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class GetMcuStateUseCase(
    private val systemRepository: SystemRepository,
    private val onlineSystemStateRepository: OnlineSystemStateRepository,
) {

    sealed interface Result {
        data class Success(val mcuState: McuState) : Result
        data class Failure(val error: ApiErrorBase) : Result
    }

    suspend operator fun invoke(fetchTechnicalData: Boolean): Result {
        return try {
            val systemInfo = systemRepository.getSelectedSystem()
            val technicalData = getMcuState(fetchTechnicalData, systemInfo)
            val operationMode = getOperationalMode(systemInfo.productGeneration)

            val mainControllerState = technicalData?.mainControllerState
            val systemState = mainControllerState?.state
            // The save happens only when the controller lookup succeeded and carried a main
            // controller state with a non-null state, so a missing or partial response never
            // overwrites the stored state.
            if (technicalData != null && mainControllerState != null && systemState != null) {
                onlineSystemStateRepository.saveSystemState(systemInfo.systemId, systemState)
            }

            // Success is returned even when the controller lookup gave nothing; a NoContent
            // response, for example, yields an McuState with null state and firmware and only the
            // operational mode possibly set.
            Result.Success(
                McuState(
                    mainControllerState,
                    operationMode,
                    technicalData?.firmwareVersion,
                )
            )
        } catch (e: Exception) {
            // If the coroutine was cancelled, this rethrows instead of turning the cancellation
            // into a Failure.
            coroutineContext.ensureActive()
            Result.Failure(e.toErrorResult())
        }
    }

    private suspend fun getMcuState(
        fetchTechnicalData: Boolean,
        currentSystemInfo: SystemInfo,
    ): SystemDetails.Mcu? {
        // Failure and NoContent both collapse to null, so a failed controller call does not fail
        // invoke.
        return when (
            val response = if (fetchTechnicalData) {
                systemRepository.fetchController(currentSystemInfo.controlUnitNumber)
            } else {
                systemRepository.getController(currentSystemInfo.controlUnitNumber)
            }
        ) {
            is app.result.Result.Failure,
            is app.result.Result.NoContent,
            -> null

            is app.result.Result.Success -> response.data.mcu
        }
    }

    private suspend fun getOperationalMode(productGeneration: ProductGeneration): OperationalMode? {
        // An unknown generation skips the settings call entirely and leaves the mode null.
        if (productGeneration.isUnknown()) return null

        return try {
            systemRepository.loadSettings()
        } catch (e: Exception) {
            coroutineContext.ensureActive()
            // A settings failure only blanks the operational mode; the rest of the result still
            // succeeds.
            null
        }
    }
}
