/*
 * Loads a privorio's measurement summary for a caller-chosen interval, widened with startOfDay and
 * endOfDay in the selected system's time zone. The repository's three outcomes fold into this
 * class's two-case Result: NoContent, like any exception other than cancellation, becomes a
 * generic failure.
 */
package app.privorio

import app.energy.endOfDay
import app.energy.startOfDay
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.privorio.repository.PrivorioRepository
import app.valneto.PrivorioMeasurementSummary
import java.time.Instant
import java.util.concurrent.CancellationException

class GetPrivorioMeasurementsCustomIntervalUseCase(
    private val systemRepository: SystemRepository,
    private val privorioRepository: PrivorioRepository
        ) {
    /**
     * Outcome of loading the measurements for a privorio in a custom interval.
     */
    sealed interface Result {
        data class Success(val measurements: PrivorioMeasurementSummary) : Result
        data class Failure(val commonError: ApiErrorBase) : Result
    }

    suspend operator fun invoke(privorioId:String, from: Instant, to: Instant): Result =
        try {
            val selectedSystem = systemRepository.getSelectedSystem()
            // The bounds use the selected system's zone, not the device's, so the same instants
            // can cover different days for systems in different zones.
            val startTimestamp = from.startOfDay(selectedSystem.timeZone)
            val endTimestamp = to.endOfDay(selectedSystem.timeZone)
            val range = startTimestamp..endTimestamp

            when (val result = privorioRepository.getEnergyStatisticsForSystem( selectedSystem, privorioId, range)) {
                is app.result.Result.Success  -> Result.Success(result.data)
                is app.result.Result.Failure -> Result.Failure(result.error)
                is app.result.Result.NoContent -> Result.Failure(ApiErrorBase.Generic())
            }
        } catch (cancelled: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of being turned into a
            // Failure below.
            throw cancelled
        } catch (error: Exception) {
            Result.Failure(ApiErrorBase.Generic())
        }
}
