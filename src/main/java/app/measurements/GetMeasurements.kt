package app.measurements

import timber.log.Timber
import app.energy.endOfDay
import app.energy.startOfDay
import app.energy.toErrorResult
import app.repository.SystemRepository
import app.result.Result
import app.result2.MeasurementRepository
import java.time.Instant
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Retrieves [Measurement]s according to the parameters.
 *
 * @param systemRepository repository for system config.
 * @param measurementsRepository repository for measurements.
 */
class GetMeasurements internal constructor(
    private val systemRepository: SystemRepository,
    private val measurementsRepository: MeasurementRepository
) {


    /**
     * Fetches measurements for the provided range [from] and [to]
     *
     * @param from UNIX timestamp in seconds for start of time range
     * @param to UNIX timestamp in seconds for end of time range
     *
     * @return The [MeasurementsResult] for signalisation.
     */
    suspend fun fetch(from: Long, to: Long) : MeasurementsResult {
        try {
            val currentSystem = systemRepository.getSelectedSystem()
            // Both bounds are widened to whole days in the system's zone, so partial days at
            // either end are included.
            val start = Instant.ofEpochSecond(from).startOfDay(currentSystem.timeZone)
            val end = Instant.ofEpochSecond(to).endOfDay(currentSystem.timeZone)
            // The period comes from the raw seconds, not the widened bounds. For example, a 10-day
            // span gives WEEK.
            val timeperiod = RangeCalculator.periodFor(from, to)

            return when(val result = measurementsRepository.fetchMeasurements(currentSystem.systemId, timeperiod, start..end, currentSystem.privorioIds)){
                is Result.Success -> if (result.data.isEmpty()) MeasurementsResult.NoContent else MeasurementsResult.Success(timeperiod, result.data)
                Result.NoContent -> MeasurementsResult.NoContent
                is Result.Failure -> MeasurementsResult.Error(result.error)
            }
        } catch (e: Exception) {
            Timber.e(e)
            // This rethrows if the coroutine was cancelled, so cancellation is not reported as an
            // Error.
            coroutineContext.ensureActive()
            return MeasurementsResult.Error(e.toErrorResult())
        }

    }
}
