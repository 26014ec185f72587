/*
 * Fetches the emergency power reserve settings of the selected system and turns the API result
 * into this use case's own Result. It loads the system id first, then asks
 * EmergencyPowerReserveApi for the config. NoContent counts as a Failure because there are no
 * settings to return.
 */
package app.prinenix

import app.api.system.EmergencyPowerReserveApi
import app.energy.toErrorResult
import logging.Logger
import app.repository.SystemRepository
import app.result.ApiErrorBase
import backup.BackupSettings
import kotlin.coroutines.cancellation.CancellationException

class GetBackupSettingsUseCase(
    private val systemRepository: SystemRepository,
    private val prineNixRepository: EmergencyPowerReserveApi
) {

    sealed interface Result {
        data class Success(val backupSettings: BackupSettings) : Result
        data class Failure(val error: ApiErrorBase) : Result
    }

    suspend operator fun invoke(): Result {
        // Any exception but a cancellation while loading the selected system ends the call with
        // Failure, so the reserve config is never requested without a system id.
        val systemId = try {
            systemRepository.getSelectedSystem().systemId
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Logger.e(
                error,
                "Exception at SystemRepository.getCurrentSelectedSystemAsync()"
            )
            return Result.Failure(error.toErrorResult())
        }

        return when (val result = prineNixRepository.getEmergencyPowerConfig(systemId)) {
            is app.result.Result.Success -> {
                Result.Success(
                    backupSettings = result.data
                )
            }

            is app.result.Result.Failure -> {
                // API failures are logged and passed on with their original error.
                Logger.log("GetBackupSettingsUseCase ${result.error}")
                Result.Failure(result.error)
            }

            is app.result.Result.NoContent -> Result.Failure(ApiErrorBase.Generic())
        }
    }
}
