package app.measurements

import timber.log.Timber
import app.energy.toErrorResult
import app.repository.SystemRepository
import app.result2.ApiResult
import app.result2.MeasurementRepository
import com.bradefen.utils.Timeperiod
import java.time.Instant
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Issues and stores server [Measurement]s according to the parameters.
 *
 * @param systemRepository repository for system config.
 * @param measurementsRepository repository for measurements.
 */
class FetchAndStoreMeasurements internal constructor(
    private val systemRepository: SystemRepository,
    private val measurementsRepository: MeasurementRepository
) {


    /**
     * Fetches and stores measurements for the provided [timeperiod] and last retrieved [before] point in time.
     *
     * @param timeperiod selected time period
     * @param before timestamp of the last measurement record
     *
     * @return the [FetchResult] fetch result for signalisation.
     */
    suspend fun fetchAndStore(timeperiod: Timeperiod, before: Instant) : FetchResult {
        // Any exception, including the one getRange throws for OVERALL, becomes Failed.
        try {
            val currentSystem = systemRepository.getSelectedSystem()
            val range = RangeCalculator.getRange(timeperiod, before, currentSystem.timeZone)
            Timber.d("--> GET measurements for $range for $timeperiod")

            // Success and RequestRunning report the requested range bounds.
            return when(val result = measurementsRepository.fetchPrivorioConsumption(currentSystem.systemId, timeperiod, range, currentSystem.timeZone, currentSystem.privorioIds)){
                ApiResult.Success -> FetchResult.Success(range.start, range.endInclusive)
                ApiResult.NoContent -> FetchResult.NoContent
                ApiResult.RequestRunning -> FetchResult.RequestRunning(range.start, range.endInclusive)
                is ApiResult.Failure -> FetchResult.Failed(result.error)
            }
        } catch (e: Exception) {
            Timber.e(e)
            // Catching Exception also catches cancellation. ensureActive rethrows it if the
            // coroutine was cancelled, so cancellation is not turned into Failed.
            coroutineContext.ensureActive()
            return FetchResult.Failed(e.toErrorResult())
        }

    }
}
