/*
 * Loads a privorio's measurement summary for the whole period of the given time unit that a
 * reference instant falls in. The instant is first moved to its period start in the selected
 * system's time zone. RangeCalculator then turns it into a range, and the repository is queried
 * with that range and zone. Success passes through and repository failures keep their error.
 * NoContent becomes a generic error, and exceptions other than cancellation are converted by
 * toErrorResult.
 */
package app.privorio

import app.binding.adapters.Result
import app.energy.periodStart
import app.energy.toErrorResult
import logging.Logger
import app.measurements.RangeCalculator
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.privorio.repository.PrivorioRepository
import app.valneto.PrivorioMeasurementSummary
import com.bradefen.utils.Timeperiod
import java.time.Instant
import java.util.concurrent.CancellationException

/**
 * Returns measurements for given privorio and datetime.
 */
class GetPrivorioMeasurementsUseCase(
    private val systemRepository: SystemRepository,
    private val privorioRepository: PrivorioRepository,
) {
    /**
     * forceRefresh defaults to false and is handed unchanged to getEnergyStatisticsForPeriod.
     */
    suspend operator fun invoke(
        privorioId: String,
        timeperiod: Timeperiod,
        beforeDate: Instant,
        forceRefresh: Boolean = false,
    ): app.binding.adapters.Result<PrivorioMeasurementSummary, ApiErrorBase> {
        Logger.info("--> Privorio: GetPrivorioMeasurementsUseCase")
        return try {
            val selectedSystem = systemRepository.getSelectedSystem()
            val referenceInstant = beforeDate.periodStart(timeperiod, selectedSystem.timeZone)
            val range =
                RangeCalculator.getRange(timeperiod, referenceInstant, selectedSystem.timeZone, true)
            Logger.debug("--> Privorio calculated range: " + range.start + " - " + range.endInclusive)

            // Only the system id and time zone go to the repository here, whereas the custom
            // interval use case passes the whole selected system.
            val systemId = selectedSystem.systemId
            when (
                val response =
                    privorioRepository.getEnergyStatisticsForPeriod(
                        systemId,
                        privorioId,
                        timeperiod,
                        range,
                        selectedSystem.timeZone,
                        forceRefresh
                    )
            ) {
                is app.result.Result.Success -> {
                    Logger.info(
                        "--> Privorio: Return " +
                            response.data.measurements.size +
                            " measurements from cache for" +
                            range,
                    )
                    Result.Success(response.data)
                }
                is app.result.Result.Failure -> Result.Error(response.error)
                is app.result.Result.NoContent -> Result.Error(ApiErrorBase.Generic())
            }
        } catch (error: Exception) {
            // Cancellation is rethrown so a cancelled coroutine is not reported as an Error; every
            // other exception keeps the specific mapping from toErrorResult.
            if (error is CancellationException) {
                throw error
            }
            Result.Error(error.toErrorResult())
        }
    }
}
