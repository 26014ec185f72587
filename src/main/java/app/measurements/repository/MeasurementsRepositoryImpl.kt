package app.measurements.repository

import app.base.DispatcherProvider
import app.api.MeasurementsApiService
import app.measurements2.MeasurementGapFiller
import app.measurements2.toMeasurements
import app.measurements2.toResolution
import app.result.ApiErrorBase
import app.result2.ApiResult
import app.result2.MeasurementRepository
import app.result3.Result
import app.safecall.callAndTransform
import app.utils.toResultState
import com.bradefen.utils.Timeperiod
import energy.measurement.Measurement
import java.time.Instant
import java.time.ZoneId
import java.util.Objects
import java.util.SortedMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * **Implementation of the repository responsible for managing measurement data.**
 *
 * This class coordinates data retrieval, local caching, and dispatcher handling.
 *
 * @param measurementsApiService Service for interacting with the remote API to fetch measurements.
 * @param appCoroutineDispatchers Provides the coroutine dispatchers the work runs on.
 */
class MeasurementsRepositoryImpl(
    private val measurementsApiService: MeasurementsApiService,
    private val appCoroutineDispatchers: DispatcherProvider,
) : MeasurementRepository {

    /**
     * Cache for storing measurement time series data.
     */
    private val cache: TimeseriesCache<Measurement> = TimeseriesCache()

    /**
     * Keeps track of keys that are currently being fetched to avoid duplicates.
     */
    private val inFlightKeys = HashSet<Int>()

    override suspend fun storeMeasurements(
        measurements: List<Measurement>,
        systemId: String, timeperiod: Timeperiod,
        range: ClosedRange<Instant>,
        zoneId: ZoneId
    ) {
        withContext(appCoroutineDispatchers.main) {
            val filledMeasurements = with(MeasurementGapFiller) {
                measurements.fillGaps(
                    timeperiod,
                    zoneId,
                    range.start..<range.endInclusive
                ) { instant, duration ->
                    Measurement.create(timestamp = instant, duration = duration)
                }
            }
            cache.update(timeperiod = timeperiod, systemId, filledMeasurements, true)
        }
    }

    override suspend fun fetchPrivorioConsumption(
        systemId: String,
        timeperiod: Timeperiod,
        range: ClosedRange<Instant>,
        zoneId: ZoneId,
        wallboxesIds: List<String>
    ): ApiResult {
        // inFlightKeys is read and written only inside withContext on the main dispatcher, never
        // from a caller's own context.
        return withContext(appCoroutineDispatchers.main) {
            // The key covers the systemId, the timeperiod, the range end in whole seconds and the
            // wallboxesIds. Concurrent calls differing only in range start therefore count as the
            // same request.
            val requestKey = Objects.hash(systemId, timeperiod, range.endInclusive.epochSecond, wallboxesIds)
            // HashSet.add returns false if the key is already present, so a second caller gets
            // RequestRunning without a fetch.
            if (!inFlightKeys.add(requestKey)) {
                return@withContext ApiResult.RequestRunning
            }

            val result = try { when (val fetchResult = getMeasurementsApiResult(systemId, timeperiod, range, wallboxesIds)) {
                is Result.Success -> {
                    // Slots in range with no data become empty measurements before the cache
                    // update, so observers receive the full range.
                    val filledMeasurements = with(MeasurementGapFiller) {
                        fetchResult.data.fillGaps(
                            timeperiod,
                            zoneId,
                            range.start..<range.endInclusive
                        ) { timestamp, duration ->
                            Measurement.create(timestamp, duration)
                        }
                    }
                    cache.update(timeperiod = timeperiod, systemId = systemId, newData = filledMeasurements, true)
                    ApiResult.Success
                }
                is Result.NoContent -> ApiResult.NoContent
                is Result.Failure.HttpFail -> ApiResult.Failure(ApiErrorBase.Generic())
                is Result.Failure.LoginRequired -> ApiResult.Failure(ApiErrorBase.LoginRequired)
                is Result.Failure.NetworkFail -> ApiResult.Failure(ApiErrorBase.NoInternetConnection)
            }
            } finally {
                // Runs after every outcome, including a throw or cancellation, so a later call with
                // the same key can fetch again.
                inFlightKeys.remove(requestKey)
            }
            result
        }
    }

    override fun setLastSync(systemId: String, date: Instant?) {
        // Only one system's last sync is held; setting it for another system discards the previous
        // value.
        cache.lastSync = Pair(systemId, date)
    }

    override suspend fun fetchMeasurements(
        systemId: String,
        timeperiod: Timeperiod,
        range: ClosedRange<Instant>,
        wallboxesIds: List<String>
    ): app.result.Result<List<Measurement>, ApiErrorBase> {
        return withContext(appCoroutineDispatchers.main) {
            // This path only returns the fetched data and never writes to the cache.
            getMeasurementsApiResult(systemId, timeperiod, range, wallboxesIds).toResultState()
        }
    }

    override fun clearMeasurements(timeperiod: Timeperiod) {
        cache.resetPublisher(timeperiod = timeperiod)
    }

    override fun observeMeasurements(timeperiod: Timeperiod): Flow<Pair<HashMap<String, SortedMap<Long, Measurement>>, Boolean>> {
        return cache.getPublisher(timeperiod = timeperiod)
    }

    override fun getLastSync(systemId: String): Instant? {
        // A different systemId yields null even if a sync time is stored.
        return if (cache.lastSync?.first == systemId) {
            cache.lastSync?.second
        } else {
            null
        }
    }

    override fun clear() {
        cache.clear()
    }

    /**
     * Fetches measurements from the API for the given parameters.
     *
     * @param systemId The id of the system.
     * @param timeperiod The time period for the data.
     * @param range The range of time to fetch measurements for.
     * @param wallboxesIds The wall box IDs as the filter.
     * @return A [app.result3.Result] containing a list of [Measurement] objects or an error.
     */
    private suspend fun getMeasurementsApiResult(
        systemId: String,
        timeperiod: Timeperiod,
        range: ClosedRange<Instant>,
        wallboxesIds: List<String>,
    ): Result<List<Measurement>> = withContext(appCoroutineDispatchers.main) {
        // An empty range returns NoContent without a network call. fetchPrivorioConsumption then
        // leaves the cache unchanged.
        if (range.isEmpty()) {
            return@withContext Result.NoContent
        }
        callAndTransform(
            apiCall = {
                measurementsApiService.getMeasurements(
                    systemId = systemId,
                    resolution = timeperiod.toResolution().toString(),
                    from = range.start,
                    to = range.endInclusive,
                    privorioIds = wallboxesIds
                )
            },
            transform = { it.getTimeSeries().toMeasurements() }
        )
    }
}
