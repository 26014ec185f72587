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
import charging.WeekDay
import java.util.concurrent.CancellationException

/**
 * Sends comfort-charging settings for one privorio of the selected system and maps the outcome to
 * Success or Failure; only cancellation escapes as an exception.
 */
class ActivateComfortChargingUseCase(
    private val systemRepository: SystemRepository,
    private val privorioRepository: PrivorioRepository,
    private val firebaseRepository: AnalyticsTracker
) {

    sealed interface ActivateComfortChargingResult {

        data class Success(val privorio: Privorio) : ActivateComfortChargingResult

        data class Failure(val commonError: ApiErrorBase) : ActivateComfortChargingResult
    }

    suspend operator fun invoke(
        privorio: Privorio,
        dynamicCharge: Boolean,
        compatibilityMode: Boolean,
        minChargingCurrent: Double,
        allowIntercharge: Boolean,
        weekDays: List<WeekDay>
    ): ActivateComfortChargingResult {
        return try {
            // The grid charging period and price limit are copied from the privorio's current
            // settings, not from the caller. Arguments are positional, so their order must match
            // the constructor.
            val confortChargingSettings = Privorio.ComfortChargingSettings(
                allowIntercharge,
                compatibilityMode,
                minChargingCurrent,
                weekDays,
                dynamicCharge,
                privorio.chargingMode.comfortChargingSettings.chargingPeriodFromGridInH,
                privorio.chargingMode.comfortChargingSettings.priceLimitInCtPerKwh
            )

            val systemInfo = systemRepository.getSelectedSystem()

            when (val result =
                privorioRepository.setComfortChargingSettings(
                    systemInfo.systemId,
                    privorio.id,
                    confortChargingSettings,
                    systemInfo.productGeneration
                )) {
                is Result.Success -> {
                    // Tracked only on success, using the privorio the server returned rather than
                    // the input.
                    firebaseRepository.trackEvent(
                        PrivorioChargingModeSetEvent(
                            result.data.id,
                            result.data.chargingMode.type,
                            TouchPoint.MAIN
                        )
                    )

                    ActivateComfortChargingResult.Success(result.data)
                }

                is Result.Failure -> {
                    ActivateComfortChargingResult.Failure(result.error)
                }

                // A NoContent reply becomes a generic failure, and no event is tracked.
                Result.NoContent -> {
                    return ActivateComfortChargingResult.Failure(ApiErrorBase.Generic())
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation still propagates instead of
            // becoming a Failure.
            if (e is CancellationException) {
                throw e
            }
            ActivateComfortChargingResult.Failure(e.toErrorResult())
        }
    }
}
