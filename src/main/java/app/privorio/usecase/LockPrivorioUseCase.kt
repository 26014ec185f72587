/*
 * Flips a privorio's lock state on the selected system, records an analytics event on success, and
 * turns the repository's result into a LockPrivorioResult. The selected system is fetched first
 * because both its id and its product generation go into the lock request.
 */
package app.privorio.usecase

import analytics.events.TouchPoint
import analytics.events.TrackingEvent
import app.analytics2.AnalyticsTracker
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.privorio.repository.PrivorioRepository
import com.bradefen.domain.model.privorio.Privorio

/**
 * Use case for locking a [Privorio].
 */
class LockPrivorioUseCase(
    private val systemRepository: SystemRepository,
    private val privorioRepository: PrivorioRepository,
    private val firebaseRepository: AnalyticsTracker,
) {

    /**
     * Toggles the lock state of [privorio], using the currently selected system.
     */
    suspend fun lock(
        privorio: Privorio,
    ): LockPrivorioResult {
        val system = systemRepository.getSelectedSystem()

        // Sends the inverse of prohibitUsage, so a locked privorio gets unlocked and an unlocked
        // one gets locked.
        return when (
            val result =
                privorioRepository.setPrivorioLock(
                    system.systemId,
                    privorio.id,
                    !privorio.prohibitUsage,
                    system.productGeneration,
                )
        ) {
            is app.result.Result.Success -> {
                // The event is sent only on success and uses the id and charging mode type of the
                // privorio the repository returned, not of the one passed in.
                firebaseRepository.trackEvent(
                    TrackingEvent.PrivorioChargingModeSetEvent(
                        result.data.id,
                        result.data.chargingMode.type,
                        TouchPoint.MAIN,
                    ),
                )

                LockPrivorioResult.Success(result.data)
            }

            is app.result.Result.Failure -> {
                LockPrivorioResult.Error(result.error)
            }

            else -> {
                // Any other result, such as no content, becomes a generic error, so callers only
                // have to handle two cases.
                LockPrivorioResult.Error(ApiErrorBase.Generic())
            }
        }
    }

    /**
     * Success carries the privorio as the repository returned it after the change. Error carries
     * either the repository's error or a generic one.
     */
    sealed interface LockPrivorioResult {
        data class Success(val privorio: Privorio) : LockPrivorioResult
        data class Error(val error: ApiErrorBase) : LockPrivorioResult
    }
}
