/*
 * Writes a new emergency power reserve percentage for the selected system, after loading its id
 * the same way the read use case does. Success carries no data, and a NoContent reply is mapped to
 * a generic Failure.
 */
package app.prinenix

import app.api.system.EmergencyPowerReserveApi
import app.energy.toErrorResult
import logging.Logger
import app.repository.SystemRepository
import app.result.ApiErrorBase
import kotlin.coroutines.cancellation.CancellationException

class UpdateBackupSettingsUseCase(
    private val systemRepository: SystemRepository,
    private val prineNixRepository: EmergencyPowerReserveApi
) {
    sealed interface Result {
        data object Success : Result
        data class Failure(val error: ApiErrorBase) : Result
    }

    /**
     * The percentage goes to setEmergencyPowerReserve unchanged, with no range check here.
     */
    suspend operator fun invoke(
        emergencyPowerReserveInPercent: Int
    ): Result {
        val systemId = try {
            systemRepository.getSelectedSystem().systemId
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // Any other error while loading the system ends the call before the write is
            // attempted.
            Logger.e(error, "Exception at SystemRepository.getCurrentSelectedSystemAsync()")
            return Result.Failure(error.toErrorResult())
        }

        return when (val result = prineNixRepository.setEmergencyPowerReserve(
            systemId = systemId,
            emergencyPowerReserveInPercent = emergencyPowerReserveInPercent
        )) {
            is app.result.Result.Success -> Result.Success
            is app.result.Result.Failure -> {
                Logger.log("UpdateBackupSettingsUseCase ${result.error}")
                Result.Failure(result.error)
            }
            is app.result.Result.NoContent -> Result.Failure(ApiErrorBase.Generic())
        }
    }
}
