/*
 * Loads the selected system, fetches details for its first privorio id, then dispatches on the
 * requested mode to the fast-charge or solar-optimized update use case. The settings already
 * stored on the privorio are passed back to that use case, so only the mode switch changes. A
 * system without wallboxes yields NoPrivorio. A failed load, a failed update or an unsupported
 * mode becomes Error. An analytics event is sent only after a successful update, and the update's
 * result is returned unchanged.
 */
package app.widget.charging

import app.analytics2.AnalyticsTracker
import app.repository.SystemRepository
import app.result.Result
import app.privorio.repository.PrivorioRepository
import app.privorio.usecase.UpdateFastChargeSettingsUseCase
import app.privorio.usecase.UpdateSolarOptimizedSettingsUseCase
import app.privorio.usecase.PrivorioLoadResult
import app.privorio.usecase.PrivorioResult
import app.widget.charging.UpdatePrivorioChargingResult.Error
import app.widget.charging.UpdatePrivorioChargingResult.NoPrivorio
import app.widget.charging.UpdatePrivorioChargingResult.Success
import analytics.events.TouchPoint
import analytics.events.TrackingEvent
import charging.ChargingMode
import com.bradefen.domain.model.privorio.Privorio

/**
 * Applies a charging-mode choice from the widget to the first privorio of the selected system.
 */
class UpdatePrivorioChargingUseCase(
    private val systemRepository: SystemRepository,
    private val privorioRepository: PrivorioRepository,
    private val updateFastChargeSettingsUseCase: UpdateFastChargeSettingsUseCase,
    private val updateSolarOptimizedSettingsUseCase: UpdateSolarOptimizedSettingsUseCase,
    private val firebaseRepository: AnalyticsTracker,
) {
    suspend operator fun invoke(chargingMode: ChargingMode): UpdatePrivorioChargingResult {
        val system = systemRepository.getSelectedSystem()
        // Only systems passing this check reach privorioIds.first() below, which throws
        // NoSuchElementException on an empty list.
        if (!system.hasWallboxes()) {
            return NoPrivorio
        }
        val result = privorioRepository.getPrivorioDetails(
            systemId = system.systemId,
            productGeneration = system.productGeneration,
            privorioId = system.privorioIds.first()
        )
        // Any non-success load result maps to Error without attempting an update.
        if (result !is Result.Success) {
            return Error
        }
        val privorio = result.data
        // Modes other than FAST and SOLAR return Error straight from invoke, skipping both the
        // update and tracking.
        val updateResult = when (chargingMode) {
            ChargingMode.FAST -> updateFastChargingSettings(privorio)
            ChargingMode.SOLAR -> updateSolarChargingSettings(privorio)
            else -> return Error
        }
        // The event records the newly chosen mode, not the one from the details loaded before the
        // update.
        if (updateResult is Success) {
            // Sent only for Success, so failed or unsupported attempts leave no analytics event.
            firebaseRepository.trackEvent(
                TrackingEvent.PrivorioChargingModeSetEvent(
                    privorio.id,
                    chargingMode,
                    TouchPoint.WIDGET
                )
            )
        }
        return updateResult
    }

    /**
     * Switches to fast charging through a use case keyed by privorio id alone. Any PrivorioResult
     * other than Success yields Error.
     */
    private suspend fun updateFastChargingSettings(privorio: Privorio): UpdatePrivorioChargingResult {
        // The loaded intercharge flag is passed through unchanged.
        val isEnabled = privorio.chargingMode.fastChargingSettings.allowIntercharge
        val result = updateFastChargeSettingsUseCase(privorio.id, isEnabled)
        // The connection flag comes from the privorio returned by the update, not the loaded one.
        return if (result is PrivorioResult.Success) {
            Success(
                chargingModeType = ChargingMode.FAST,
                isElectricVehicleConnected = result.privorio.state.electricVehicleConnected
            )
        } else {
            Error
        }
    }

    /**
     * Switches to solar-optimized charging, passing the whole loaded privorio plus its current
     * compatibility mode and minimum charging current so those settings stay as stored. For
     * example, a stored minimum of 6 A is sent back as 6 A.
     */
    private suspend fun updateSolarChargingSettings(privorio: Privorio): UpdatePrivorioChargingResult {
        val isEnabled = privorio.chargingMode.solarOptimizeSettings.compatibilityMode
        val minChargingCurrent = privorio.chargingMode.solarOptimizeSettings.minChargingCurrentInA
        val result = updateSolarOptimizedSettingsUseCase(privorio, isEnabled, minChargingCurrent)
        // The solar use case reports through PrivorioLoadResult, unlike the fast-charge one.
        return if (result is PrivorioLoadResult.Success) {
            Success(
                chargingModeType = ChargingMode.SOLAR,
                isElectricVehicleConnected = result.privorio.state.electricVehicleConnected
            )
        } else {
            Error
        }
    }
}
