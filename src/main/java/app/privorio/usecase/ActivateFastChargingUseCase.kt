/*
 * Builds the fast-charging settings, reads the selected system, and asks the privorio repository
 * to apply them using that system's id and product generation. A success is tracked as an
 * analytics event and returned with the server's privorio. A repository failure, an empty response
 * or any non-cancellation exception becomes Failure.
 */
package app.privorio.usecase

import analytics.events.TouchPoint
import analytics.events.TrackingEvent.PrivorioChargingModeSetEvent
import app.analytics2.AnalyticsTracker
import app.energy.toErrorResult
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.result.Result
import app.privorio.repository.PrivorioRepository
import com.bradefen.domain.model.privorio.Privorio
import java.util.concurrent.CancellationException

/**
 * Switches one privorio of the selected system to fast charging; only the intercharge flag is sent.
 */
class ActivateFastChargingUseCase(
    private val systemRepository: SystemRepository,
    private val privorioRepository: PrivorioRepository,
    private val firebaseRepository: AnalyticsTracker
) {

    /**
     * Callers get either the updated privorio or an error value, so only cancellation reaches them
     * as an exception.
     */
    sealed interface ActivateFastChargingResult {

        data class Success(val privorio: Privorio) : ActivateFastChargingResult

        data class Failure(val commonError: ApiErrorBase) : ActivateFastChargingResult
    }

    suspend operator fun invoke(
        privorio: Privorio,
        allowIntercharge: Boolean
    ): ActivateFastChargingResult {
        return try {
            val fastChargingSettings = Privorio.FastChargingSettings(allowIntercharge)
            // If reading the selected system throws, the repository is never called and no event
            // is tracked.
            val systemInfo = systemRepository.getSelectedSystem()

            when (val result =
                privorioRepository.setFastChargingSettings(
                    systemInfo.systemId,
                    privorio.id,
                    fastChargingSettings,
                    systemInfo.productGeneration
                )) {
                is Result.Success -> {
                    // The event uses the returned privorio's id and mode, so it reflects what the
                    // server applied.
                    firebaseRepository.trackEvent(
                        PrivorioChargingModeSetEvent(
                            result.data.id,
                            result.data.chargingMode.type,
                            TouchPoint.MAIN
                        )
                    )
                    ActivateFastChargingResult.Success(result.data)
                }

                is Result.Failure -> {
                    ActivateFastChargingResult.Failure(result.error)
                }

                // NoContent has no privorio to hand back, so it is reported as a generic error.
                // The explicit return gives the same result as the other branches.
                Result.NoContent -> {
                    return ActivateFastChargingResult.Failure(ApiErrorBase.Generic())
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation keeps propagating instead of
            // being turned into a Failure.
            if (e is CancellationException) {
                throw e
            }
            // Any other exception, including one from the system lookup, is converted to an error
            // by toErrorResult.
            ActivateFastChargingResult.Failure(e.toErrorResult())
        }
    }
}
