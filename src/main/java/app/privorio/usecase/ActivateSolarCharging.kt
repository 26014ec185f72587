/*
 * Builds new solar-optimized charging settings for a privorio and sends them through the
 * repository for the currently selected system, then maps the outcome to ActivateResult. The
 * selected system supplies the system id and product generation for the call. On success, the
 * privorio the repository returns is tracked as an analytics event and then wrapped. Repository
 * failures, a missing body and thrown exceptions all become Failure, except cancellation, which is
 * rethrown.
 */
package app.privorio.usecase

import analytics.events.TrackingEvent
import analytics.events.TouchPoint
import app.analytics2.AnalyticsTracker
import app.energy.toErrorResult
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.result.Result
import app.privorio.repository.PrivorioRepository
import com.bradefen.domain.model.privorio.Privorio
import java.util.concurrent.CancellationException

class ActivateSolarCharging(
    private val systemRepository: SystemRepository,
    private val privorioRepository: PrivorioRepository,
    private val firebaseRepository: AnalyticsTracker
) {

    /**
     * Success carries the privorio returned by the repository, not the one passed to activate.
     */
    sealed interface ActivateResult {
        data class Failure(val commonError: ApiErrorBase) : ActivateResult
        data class Success(val privorio: Privorio) : ActivateResult
    }

    /**
     * minChargingCurrent is passed on unchanged as minChargingCurrentInA, and no range check is
     * made here.
     */
    suspend fun activate(
        privorio: Privorio,
        compatibilityMode: Boolean,
        minChargingCurrent: Double
    ): ActivateResult {
        // The dynamic tariff settings are copied from the privorio's current settings, so only the
        // compatibility mode and minimum current change.
        val privorioSolarOptimizedChargingSettings = Privorio.SolarOptimizedChargingSettings(
            compatibilityMode = compatibilityMode,
            minChargingCurrentInA = minChargingCurrent,
            useDynamicTariffs = privorio.chargingMode.solarOptimizeSettings.useDynamicTariffs,
            priceLimitInCtPerKwh = privorio.chargingMode.solarOptimizeSettings.priceLimitInCtPerKwh
        )

        try {
            // Fetching the selected system happens inside the try, so an exception from it also
            // ends as a Failure.
            val system = systemRepository.getSelectedSystem()
            return when (
                val result = privorioRepository.setSolarOptimizedCharging(
                    systemId = system.systemId,
                    privorioId = privorio.id,
                    solarOptimizedChargingSettings = privorioSolarOptimizedChargingSettings,
                    productGeneration = system.productGeneration
                )
            ) {
                is Result.Success -> {
                    // The event is tracked only on success, using the privorio the repository
                    // returned.
                    result.data.also {
                        // This call is inside the try as well, so if tracking throws, the result
                        // is a Failure even though the repository already returned Success.
                        firebaseRepository.trackEvent(
                            TrackingEvent.PrivorioChargingModeSetEvent(
                                privorioId = it.id,
                                mode = it.chargingMode.type,
                                touchPoint = TouchPoint.MAIN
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
            // Cancellation is rethrown so the calling coroutine stops instead of getting a Failure
            // result.
            if (e is CancellationException) throw e
            // Any other exception is converted to an ApiErrorBase by toErrorResult.
            return ActivateResult.Failure(e.toErrorResult())
        }
    }
}
