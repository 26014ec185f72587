/*
 * Builds new solar-optimised settings from the privorio's current ones, replacing only the
 * compatibility mode and the minimum charging current, and stores them for the selected system
 * through the privorio repository. Success, failure and empty replies map onto PrivorioLoadResult,
 * and thrown exceptions other than cancellation become error results.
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
 * Writes the solar-optimised charging settings of a privorio of the selected system, keeping its
 * dynamic tariff settings; unlike ActivateSolarCharging it tracks no event.
 */
class UpdateSolarOptimizedSettingsUseCase(
    private val systemRepository: SystemRepository,
    private val privorioRepository: PrivorioRepository,
) {
    suspend operator fun invoke(
        privorio: Privorio,
        compatibilityMode: Boolean,
        minChargingCurrent: Double,
    ): PrivorioLoadResult =
        try {
            val system = systemRepository.getSelectedSystem()
            // copy carries every other field of the passed privorio's solar settings over
            // unchanged; minChargingCurrent lands in the field for the current in amperes.
            val settings = privorio.chargingMode.solarOptimizeSettings.copy(
                compatibilityMode = compatibilityMode,
                minChargingCurrentInA = minChargingCurrent,
            )
            when (
                val result = privorioRepository.setSolarOptimizedCharging(
                    systemId = system.systemId,
                    privorioId = privorio.id,
                    solarOptimizedChargingSettings = settings,
                    productGeneration = system.productGeneration,
                )
            ) {
                is Result.Success -> PrivorioLoadResult.Success(result.data)
                is Result.Failure -> PrivorioLoadResult.Error(result.error)
                // An empty reply has no privorio to return, so it becomes a generic error.
                Result.NoContent -> PrivorioLoadResult.Error(ApiErrorBase.Generic())
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            PrivorioLoadResult.Error(e.toErrorResult())
        }
}
