/*
 * Reads the selected system, asks the privorio repository to store a fast charging setting built
 * from the single allowIntercharge flag, and maps the repository's three result kinds onto a
 * PrivorioResult. Thrown exceptions become error results, including one from reading the selected
 * system; cancellation is the only exception let through.
 */
package app.privorio.usecase

import app.energy.toErrorResult
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.result.Result
import app.privorio.repository.PrivorioRepository
import com.bradefen.domain.model.privorio.Privorio
import java.util.concurrent.CancellationException

/**
 * Writes the fast charging settings of one privorio of the selected system; unlike
 * ActivateFastChargingUseCase it tracks no event.
 */
class UpdateFastChargeSettingsUseCase(
    private val systemRepository: SystemRepository,
    private val privorioRepository: PrivorioRepository,
) {
    suspend operator fun invoke(privorioId: String, allowIntercharge: Boolean): PrivorioResult =
        try {
            val system = systemRepository.getSelectedSystem()
            when (
                val result = privorioRepository.setFastChargingSettings(
                    systemId = system.systemId,
                    privorioId = privorioId,
                    fastChargingSettings = Privorio.FastChargingSettings(allowIntercharge),
                    productGeneration = system.productGeneration,
                )
            ) {
                is Result.Success -> PrivorioResult.Success(result.data)
                is Result.Failure -> PrivorioResult.Error(result.error)
                // An empty reply carries no privorio to return, so it is reported as a generic
                // error.
                Result.NoContent -> PrivorioResult.Error(ApiErrorBase.Generic())
            }
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation propagating instead of turning it into an
            // error result.
            if (e is CancellationException) throw e
            PrivorioResult.Error(e.toErrorResult())
        }
}
