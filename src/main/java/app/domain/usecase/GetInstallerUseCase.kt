/*
 * Looks up the installer of the currently selected system. The repository first supplies the
 * selected system's control unit number, then the controller for that number. Every outcome,
 * including a thrown exception, becomes a sealed success or failure result.
 */
package app.domain.usecase

import app.energy.toErrorResult
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.result.Result
import app.system.Installer
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class GetInstallerUseCase(private val systemRepository: SystemRepository) {
    suspend operator fun invoke(): GetInstallerResult {
        return try {
            val controlUnitNumber = systemRepository.getSelectedSystem().controlUnitNumber
            // A NoContent response carries no error of its own, so it is reported as a generic
            // failure.
            when (val result = systemRepository.getController(controlUnitNumber)) {
                is Result.Success -> GetInstallerResult.Success(result.data.installer)
                is Result.NoContent -> GetInstallerResult.Failure(ApiErrorBase.Generic())
                is Result.Failure -> GetInstallerResult.Failure(result.error)
            }
        } catch (e: Exception) {
            // Rethrows if the coroutine was cancelled instead of reporting a failure
            coroutineContext.ensureActive()
            GetInstallerResult.Failure(e.toErrorResult())
        }
    }

    sealed interface GetInstallerResult {
        /**
         * The installer may be null even when the lookup succeeds.
         */
        data class Success(val installer: Installer?) : GetInstallerResult
        data class Failure(val error: ApiErrorBase) : GetInstallerResult
    }
}
