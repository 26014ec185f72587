package app.widget.charging

import kotlinx.coroutines.ensureActive
import logging.Logger
import app.repository.SystemRepository
import app.result.Result
import app.privorio.repository.PrivorioRepository
import kotlin.coroutines.coroutineContext

class PrivorioWidgetUseCase(
    private val systemRepository: SystemRepository,
    private val privorioRepository: PrivorioRepository,
) {
    suspend fun loadPrivorioData(): UpdatePrivorioChargingResult {
        try {
            val system = systemRepository.getSelectedSystem()
            // Checked before privorioIds.first() below, which throws on an empty list.
            if (!system.hasWallboxes()) {
                return UpdatePrivorioChargingResult.NoPrivorio
            }

            // Only the first privorio of the selected system is queried.
            when (val result = privorioRepository.getPrivorioDetails(
                systemId = system.systemId,
                productGeneration = system.productGeneration,
                privorioId = system.privorioIds.first()
            )) {
                is Result.Failure -> return UpdatePrivorioChargingResult.Error
                // No content is reported as no privorio, not as an error.
                Result.NoContent -> return UpdatePrivorioChargingResult.NoPrivorio
                is Result.Success -> {
                    return UpdatePrivorioChargingResult.Success(
                        chargingModeType = result.data.chargingMode.type,
                        isElectricVehicleConnected = result.data.state.electricVehicleConnected,
                    )
                }
            }
        } catch (e: Exception) {
            // rethrows if the coroutine was cancelled instead of reporting an error
            coroutineContext.ensureActive()
            // Any other exception, including one from getSelectedSystem, is logged and returned as
            // Error instead of propagating.
            Logger.error(e)

            return UpdatePrivorioChargingResult.Error
        }
    }
}
