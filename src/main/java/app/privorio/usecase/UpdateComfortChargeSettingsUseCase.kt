package app.privorio.usecase

import app.energy.toErrorResult
import app.repository.SystemRepository
import app.result.ApiErrorBase
import charging.WeekDay
import app.privorio.repository.PrivorioRepository
import com.bradefen.domain.model.privorio.Privorio
import kotlinx.coroutines.ensureActive
import timber.log.Timber
import kotlin.coroutines.coroutineContext

/**
 * Writes the comfort charging settings of a privorio on the currently selected system.
 */
class UpdateComfortChargeSettingsUseCase(
    private val privorioRepository: PrivorioRepository,
    private val systemRepository: SystemRepository,
) {

    /**
     * Updates the [Privorio.ComfortChargingSettings] of [privorio].
     */
    suspend fun updateSettings(
        privorio: Privorio,
        dynamicCharge: Boolean,
        compatibilityMode: Boolean,
        configuredChargingCurrent: Double,
        allowIntercharge: Boolean,
        weekDays: List<WeekDay>,
    ): SolarChargingResult {
        // Any exception from the system lookup or the repository ends up as an Error result
        // instead of propagating.
        return try {
            val systemInfo = systemRepository.getSelectedSystem()

            // The grid charging period and price limit are copied from the privorio's current
            // comfort settings, so this update leaves them unchanged. dynamicCharge is sent as
            // useDynamicTariffs.
            val comfortChargingSettings = Privorio.ComfortChargingSettings(
                allowIntercharge = allowIntercharge,
                compatibilityMode = compatibilityMode,
                configuredChargingCurrent = configuredChargingCurrent,
                activeWeekDays = weekDays,
                useDynamicTariffs = dynamicCharge,
                chargingPeriodFromGridInH = privorio.chargingMode.comfortChargingSettings.chargingPeriodFromGridInH,
                priceLimitInCtPerKwh = privorio.chargingMode.comfortChargingSettings.priceLimitInCtPerKwh,
            )

            when (
                val result = privorioRepository.setComfortChargingSettings(
                    systemId = systemInfo.systemId,
                    privorioId = privorio.id,
                    comfortChargingSettings = comfortChargingSettings,
                    productGeneration = systemInfo.productGeneration,
                )
            ) {
                is app.result.Result.Success -> {
                    SolarChargingResult.Success(result.data)
                }

                is app.result.Result.Failure -> {
                    SolarChargingResult.Error(result.error)
                }

                else -> {
                    // NoContent and any other outcome become a generic error.
                    SolarChargingResult.Error(ApiErrorBase.Generic())
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
            // Rethrows if the exception was a cancellation of this coroutine
            coroutineContext.ensureActive()
            // Reached only while the coroutine is still active, so a cancellation is never turned
            // into an error result.
            SolarChargingResult.Error(e.toErrorResult())
        }
    }
}
