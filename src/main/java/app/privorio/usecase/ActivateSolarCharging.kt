package app.privorio.usecase

import events.AnalyticsEvent
import analytics.events.TouchPoint
import app.analytics2.AnalyticsTracker
import app.energy.toErrorResult
import app.repository.SystemRepository
import app.result.ApiErrorBase
import apiresult.Result
import app.privorio.repository.PrivorioRepository
import com.bradefen.domain.model.privorio.Privorio
import java.util.concurrent.CancellationException

class ActivateSolarCharging(
    private val systemRepository: SystemRepository,
    private val privorioRepository: PrivorioRepository,
    private val firebaseRepository: AnalyticsTracker
) {

    sealed interface ActivateResult {
        data class Failure(val commonError: ApiErrorBase) : ActivateResult
        data class Success(val privorio: Privorio) : ActivateResult
    }

    suspend fun activate(
        privorio: Privorio,
        compatibilityMode: Boolean,
        minChargingCurrent: Double
    ): ActivateResult {
        // goE and chargeX are copied from the privorio's current settings, so only the
        // compatibility mode and minimum current change.
        val privorioSolarOptimizedChargingSettings = Privorio.SolarOptimizedChargingSettings(
            compatibilityMode = compatibilityMode,
            minimalChargingCurrentInAmpere = minChargingCurrent,
            goE = privorio.chargingMode.solarOptimizedSettings.goE,
            chargeX = privorio.chargingMode.solarOptimizedSettings.chargeX
        )

        try {
            // This sits inside the try so that a failure to read the selected system also becomes
            // a Failure.
            val system = systemRepository.getSelectedSystem()
            return when (
                val result = privorioRepository.setSolarOptimizedCharging(
                    systemId = system.systemId,
                    privorioId = privorio.id,
                    privorioSolarOptimizedChargingSettings = privorioSolarOptimizedChargingSettings,
                    productGeneration = system.productGeneration
                )
            ) {
                is Result.Success -> {
                    // The event is tracked only on success, using the privorio the repository
                    // returned.
                    result.data.also {
                        firebaseRepository.trackEvent(
                            AnalyticsEvent.PrivorioChargingModeSetEvent(
                                privorioId = it.id,
                                chargingModeDerived = it.chargingMode.derivedMode,
                                touchpoint = TouchPoint.MAIN
                            )
                        )
                    }
                        .let(ActivateResult::Success)
                }

                is Result.Failure -> {
                    ActivateResult.Failure(result.error)
                }

                // No body means there is no privorio for Success, so this is treated as a generic
                // failure.
                Result.NoContent -> {
                    ActivateResult.Failure(ApiErrorBase.Generic())
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled coroutine stops rather than being reported
            // as a Failure.
            if (e is CancellationException) throw e
            return ActivateResult.Failure(e.toErrorResult())
        }
    }
}
