/*
 * Looks up one privorio's details for the currently selected system and maps the repository
 * outcome to PrivorioByIdResult. The selected system supplies the system id and product generation
 * for the lookup. Success returns the privorio, while a repository failure, a missing body or a
 * thrown exception each become Failure, and cancellation is rethrown.
 */
package app.privorio.usecase

import app.energy.toErrorResult
import logging.Logger
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.result.Result
import app.privorio.repository.PrivorioRepository
import com.bradefen.domain.model.privorio.Privorio
import java.util.concurrent.CancellationException

class GetPrivorioById(
    private val systemRepository: SystemRepository,
    private val privorioRepository: PrivorioRepository
) {
    sealed interface PrivorioByIdResult {
        data class Success(val privorio: Privorio) : PrivorioByIdResult
        data class Failure(val commonError: ApiErrorBase) : PrivorioByIdResult
    }

    suspend fun getPrivorio(privorioId: String): PrivorioByIdResult {
        try {
            // The system lookup sits inside the try, so if it throws, the caller gets a Failure.
            val system = systemRepository.getSelectedSystem()

            return when (
                val privorioResult = privorioRepository.getPrivorioDetails(
                    systemId = system.systemId,
                    productGeneration = system.productGeneration,
                    privorioId = privorioId
                )
            ) {
                is Result.Success -> PrivorioByIdResult.Success(privorioResult.data)
                is Result.Failure -> PrivorioByIdResult.Failure(commonError = privorioResult.error)
                // A missing body gives no privorio to return, so it maps to a generic error.
                Result.NoContent -> PrivorioByIdResult.Failure(commonError = ApiErrorBase.Generic())
            }
        } catch (e: Exception) {
            // Cancellation is rethrown before logging, so it is neither logged nor turned into a
            // Failure.
            if (e is CancellationException) throw e
            // Any other exception is logged and then converted to an ApiErrorBase by
            // toErrorResult.
            Logger.d(e)
            return PrivorioByIdResult.Failure(commonError = e.toErrorResult())
        }
    }
}
