/*
 * Serves wallbox (privorio) data and their energy measurements by combining two remote APIs with
 * two caches. Each single-wallbox read or settings write maps the response DTO to a Privorio,
 * wraps it as a Result, and on success stores that object in PrivorioCache. The wallbox list is
 * refetched only when forced or when the cache reports itself stale, and a successful fetch then
 * replaces the whole cache. Measurement queries keep only points in the half-open range [start,
 * endInclusive) and lay them over a grid of empty intervals, so every interval has an entry. The
 * per-period path also sorts the result and stores it in PrivorioMeasurementCache, which it reads
 * first unless a refresh is forced.
 */
package app.privorio.cache

import kotlinx.coroutines.flow.StateFlow
import androidx.annotation.VisibleForTesting
import privorio.api.PrivorioApi
import app.base.DispatcherProvider
import app.measurements.repository.PrivorioMeasurementCache
import com.bradefen.data.models.privorio.FastChargingSettingsDto
import com.bradefen.data.models.privorio.GetAllWallboxesRequestDto
import com.bradefen.domain.model.privorio.Privorio
import com.bradefen.utils.Timeperiod
import app.energy.startOfMonth
import app.energy.startOfWeek
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.withContext
import privorio.mapper.toComfortChargingSettingsDto
import privorio.mapper.toSolarOptimizedChargingSettingsDto
import privorio.mapper.toPrivorio
import app.valneto.PrivorioMeasurement
import app.valneto.PrivorioMeasurementSummary
import app.api.MeasurementsApiService
import app.measurements.RangeCalculator
import app.privorio.repository.PrivorioRepository
import app.measurements2.toResolution
import app.result.ApiErrorBase
import app.result.Result
import app.safecall.callAndTransform
import app.system.ProductGeneration
import app.system.SystemInfo
import app.utils.toResultState
import timber.log.Timber

/**
 * The two caches are the only state held here: privorioCache holds wallboxes and is written by
 * every successful wallbox call, and privorioMeasurementCache holds padded measurement summaries.
 */
class PrivorioRepositoryImpl(
    private val appCoroutineDispatchers: DispatcherProvider,
    private val measurementsApiService: MeasurementsApiService,
    private val privorioApiService: PrivorioApi,
    private val privorioCache: PrivorioCache,
    private val privorioMeasurementCache: PrivorioMeasurementCache
) : PrivorioRepository {

    /**
     * Returns the cache's flow directly, with no network call, so its contents depend on what the
     * other methods have written to privorioCache.
     */
    override suspend fun getWallboxes(systemId: String): StateFlow<List<Privorio>> =
        privorioCache.observeWallboxes()

    override suspend fun getPrivorioDetails(
        systemId: String,
        productGeneration: ProductGeneration,
        privorioId: String
    ): Result<Privorio, ApiErrorBase> =
        withContext(appCoroutineDispatchers.main) {
            // The DTO is mapped inside the callAndTransform lambda. Caching is chained after
            // withContext returns, so here the cache write runs in the caller's context and not on
            // the main dispatcher.
            callAndTransform({
                privorioApiService.getPrivorio(systemId, privorioId)
            }) { it.toPrivorio() }
        }.toResultState()
            .cachePrivorioOnSuccess()

    override suspend fun setPrivorioLock(
        systemId: String,
        privorioId: String,
        locked: Boolean,
        productGeneration: ProductGeneration
    ): Result<Privorio, ApiErrorBase> =
        withContext(appCoroutineDispatchers.main) {
            // The cached object is the Privorio mapped from the server's response, not one built
            // from the requested locked flag.
            callAndTransform({
                privorioApiService.setPrivorioLocked(systemId, privorioId, locked)
            }) { it.toPrivorio() }
                .toResultState()
                .cachePrivorioOnSuccess()
        }

    override suspend fun setSolarOptimizedCharging(
        systemId: String,
        privorioId: String,
        settings: Privorio.SolarOptimizedChargingSettings,
        productGeneration: ProductGeneration
    ): Result<Privorio, ApiErrorBase> = withContext(appCoroutineDispatchers.main) {
        callAndTransform({
            // The domain settings go through the mapper extension, and the response mapped with
            // toPrivorio is what replaces the cached copy.
            privorioApiService.setSolarChargingSettings(
                systemId,
                privorioId,
                settings.toSolarOptimizedChargingSettingsDto()
            )
        }) { it.toPrivorio() }
            .toResultState()
            .cachePrivorioOnSuccess()
    }

    override suspend fun setComfortChargingSettings(
        systemId: String,
        privorioId: String,
        settings: Privorio.ComfortChargingSettings,
        productGeneration: ProductGeneration
    ): Result<Privorio, ApiErrorBase> = withContext(appCoroutineDispatchers.main) {
        callAndTransform({
            // Same flow as the solar settings call: map settings to a DTO, send, map the response,
            // then cache it on success.
            privorioApiService.setComfortChargingSettings(
                systemId,
                privorioId,
                settings.toComfortChargingSettingsDto()
            )
        }) { it.toPrivorio() }.toResultState().cachePrivorioOnSuccess()
    }

    override suspend fun setFastChargingSettings(
        systemId: String,
        privorioId: String,
        settings: Privorio.FastChargingSettings,
        productGeneration: ProductGeneration
    ): Result<Privorio, ApiErrorBase> =
        withContext(appCoroutineDispatchers.main) {
            callAndTransform({
                // This DTO is built inline and carries only allowIntercharge from the settings.
                privorioApiService.setFastChargingSettings(
                    systemId,
                    privorioId,
                    FastChargingSettingsDto(allowIntercharge = settings.allowIntercharge)
                )
            }) { it.toPrivorio() }.toResultState().cachePrivorioOnSuccess()
        }

    override suspend fun getAllWallboxesForSystem(
        systemId: String,
        forceRefresh: Boolean
    ): Result<List<Privorio>, ApiErrorBase> = withContext(appCoroutineDispatchers.main) {
        // With forceRefresh false and a fresh cache, the else branch returns the cached list as a
        // Success with no network call.
        if (forceRefresh || privorioCache.isStale()) {
            val wallboxes = callAndTransform({
                privorioApiService.searchWallboxes(
                    GetAllWallboxesRequestDto(
                        systemIds = listOf(systemId)
                    )
                )
            }) {
                // Every DTO in the search response is mapped, so the list keeps the server's order
                // and size.
                it.map { privorioDto -> privorioDto.toPrivorio() }
            }.toResultState()

            // The cache is cleared and refilled only on success, so a failed fetch keeps the old
            // entries. Clearing first drops wallboxes that no longer appear in the response.
            if (wallboxes is Result.Success) {
                privorioCache.clear()

                wallboxes.data.forEach {
                    privorioCache.addPrivorio(it)
                }
            }

            // The fetch result, including any failure, is returned as is; on failure no cached
            // list is returned in its place.
            wallboxes
        } else {
            Result.Success(privorioCache.getWallboxes())
        }
    }

    /**
     * Returns privorio measurements, reading the cache first unless a refresh is forced.
     */
    override suspend fun getEnergyStatisticsForPeriod(
        systemId: String,
        privorioId: String,
        timeperiod: Timeperiod,
        dateRange: ClosedRange<Instant>,
        zoneId: ZoneId,
        forceRefresh: Boolean
    ): Result<PrivorioMeasurementSummary, ApiErrorBase> {
        // A forced refresh skips the cache read, but fetchAndCachePrivorioMeasurements still
        // writes the new result into the cache.
        if (forceRefresh) {
            Timber.e("--> Privorio: fetch new privorio measurements")
            return fetchAndCachePrivorioMeasurements(systemId, privorioId, timeperiod, dateRange, zoneId)
        }
        Timber.e("--> Privorio: get privorio measurements cache")
        return getCachedOrFetchMeasurements(systemId, privorioId, timeperiod, dateRange, zoneId)
    }

    /**
     * Fetches energy statistics for a privorio.
     */
    override suspend fun getEnergyStatisticsForSystem(
        system: SystemInfo,
        privorioId: String,
        dateRange: ClosedRange<Instant>
    ): Result<PrivorioMeasurementSummary, ApiErrorBase> {
        // The period is derived from the range's epoch seconds, not passed in by the caller, and
        // it sets both the API resolution and the grid step.
        val timeperiod = RangeCalculator.periodFor(
            dateRange.start.epochSecond,
            dateRange.endInclusive.epochSecond
        )

        // Unlike the per-period path, this result is neither sorted nor cached, and the grid uses
        // system.timeZone.
        return withContext(appCoroutineDispatchers.main) {
            callAndTransform({
                measurementsApiService.getMeasurements(
                    systemId = system.systemId,
                    privorioIds = listOf(privorioId),
                    resolution = timeperiod.toResolution().toString(),
                    from = dateRange.start,
                    to = dateRange.endInclusive
                )
            }) { responseMeasurements ->
                val privorioMeasurementSummary = responseMeasurements.toPrivorioMeasurements()

                // The filter is half-open, so a point stamped exactly at endInclusive is dropped.
                // For a range from midnight to the next midnight, a point at the second midnight
                // is excluded.
                val limitedMeasurements =
                    privorioMeasurementSummary.measurements.filter { measurement ->
                        measurement.timestamp >= dateRange.start && measurement.timestamp < dateRange.endInclusive
                    }

                // Placeholders are keyed by interval start. A measurement replaces a placeholder
                // only when its timestamp equals that start exactly. Otherwise it is added as an
                // extra key after the grid entries, because the map keeps insertion order.
                val intervalSummaries = createEmptyIntervalMap(
                    timeperiod = timeperiod,
                    dateRange = dateRange,
                    zoneId = system.timeZone
                ).toMutableMap()

                limitedMeasurements.forEach {
                    intervalSummaries[it.timestamp] = it
                }

                // The total is copied from the response unchanged. It is not recomputed from the
                // filtered measurements.
                PrivorioMeasurementSummary(
                    measurements = intervalSummaries.values.toList(),
                    total = privorioMeasurementSummary.total
                )
            }.toResultState()
        }
    }

    /**
     * This returns the same result unchanged. A failure leaves the cache untouched, and a success
     * overwrites the cached copy of that privorio.
     */
    private fun Result<Privorio, ApiErrorBase>.cachePrivorioOnSuccess(): Result<Privorio, ApiErrorBase> =
        also {
            if (this is Result.Success) {
                privorioCache.addPrivorio(this.data)
            }
        }

    private fun filterAndCacheMeasurements(
        responseMeasurements: PrivorioMeasurementSummary,
        systemId: String,
        privorioId: String,
        timeperiod: Timeperiod,
        dateRange: ClosedRange<Instant>,
        zoneId: ZoneId
    ): PrivorioMeasurementSummary {
        // Applies the same half-open filter as getEnergyStatisticsForSystem, so endInclusive
        // itself is excluded.
        val filteredItems = responseMeasurements.measurements
            .filter { it.timestamp >= dateRange.start && it.timestamp < dateRange.endInclusive }

        val intervalSummaries = createEmptyIntervalMap(timeperiod, dateRange, zoneId).toMutableMap()
        filteredItems.forEach { item ->
            intervalSummaries[item.timestamp] = item
        }

        // Sorting puts any measurement whose timestamp is not a grid start into time order among
        // the placeholders.
        val sorted = intervalSummaries.values.toList().sortedWith(DateComparator())
        val finalSummary = PrivorioMeasurementSummary(sorted, responseMeasurements.total)

        // The cache key combines system, privorio, timeperiod and dateRange. The stored value is
        // the padded, sorted summary with the response total.
        privorioMeasurementCache.putMeasurements(
            systemId = systemId,
            privorioId = privorioId,
            timeperiod = timeperiod,
            dateRange = dateRange,
            privorioMeasurements = finalSummary
        )

        return finalSummary
    }

    /**
     * Fetches privorio measurements from the API and caches them.
     */
    private suspend fun fetchAndCachePrivorioMeasurements(
        systemId: String,
        privorioId: String,
        timeperiod: Timeperiod,
        dateRange: ClosedRange<Instant>,
        zoneId: ZoneId
    ): Result<PrivorioMeasurementSummary, ApiErrorBase> =
        withContext(appCoroutineDispatchers.main) {
            // The cache is written inside the transform lambda, so it is updated only when that
            // lambda runs on a response.
            callAndTransform({
                measurementsApiService.getMeasurements(
                    systemId = systemId,
                    privorioIds = listOf(privorioId),
                    resolution = timeperiod.toResolution().toString(),
                    from = dateRange.start,
                    to = dateRange.endInclusive
                )
            }) { responseMeasurements ->
                filterAndCacheMeasurements(
                    responseMeasurements = responseMeasurements.toPrivorioMeasurements(),
                    systemId = systemId,
                    privorioId = privorioId,
                    timeperiod = timeperiod,
                    dateRange = dateRange,
                    zoneId = zoneId
                )
            }.toResultState()
        }

    /**
     * Gets privorio measurements from cache or fetches from API if not cached.
     */
    private suspend fun getCachedOrFetchMeasurements(
        systemId: String,
        privorioId: String,
        timeperiod: Timeperiod,
        dateRange: ClosedRange<Instant>,
        zoneId: ZoneId
    ): Result<PrivorioMeasurementSummary, ApiErrorBase> {
        // Try to get from cache first
        val cached = privorioMeasurementCache.getMeasurements(
            systemId = systemId,
            privorioId = privorioId,
            timeperiod = timeperiod,
            dateRange = dateRange
        )

        // A cached summary with no measurements counts as a miss. Cached summaries are
        // grid-padded, so this happens only when the grid was empty too, for example when start
        // equals endInclusive, and such a range is refetched on every call.
        if (cached != null && cached.measurements.isNotEmpty()) {
            return Result.Success(cached)
        }

        // Fetch from API if not cached or empty
        return fetchAndCachePrivorioMeasurements(systemId, privorioId, timeperiod, dateRange, zoneId)
    }

    /**
     * Orders measurements ascending by timestamp, using Instant's natural ordering.
     */
    class DateComparator : Comparator<PrivorioMeasurement> {
        override fun compare(a: PrivorioMeasurement, b: PrivorioMeasurement): Int =
            a.timestamp.compareTo(b.timestamp)
    }

    /**
     * Builds one placeholder per interval covering [start, endInclusive), keyed by interval start.
     * An empty range, or one whose start is not before its end, yields an empty map.
     */
    @VisibleForTesting
    internal fun createEmptyIntervalMap(
        timeperiod: Timeperiod,
        dateRange: ClosedRange<Instant>,
        zoneId: ZoneId
    ): Map<Instant, PrivorioMeasurement> = mutableMapOf<Instant, PrivorioMeasurement>().apply {
        // currentPoint is the start of the interval being built, and the loop moves it forward one
        // step per iteration.
        var currentPoint = dateRange.start
        val endPoint = dateRange.endInclusive

        when (timeperiod) {
            // Only these four periods are handled; any other Timeperiod throws
            // UnsupportedOperationException before any entry is added.
            Timeperiod.DAY, Timeperiod.WEEK, Timeperiod.MONTH, Timeperiod.YEAR -> {
                val intervalDuration = timeperiod.defaultMeasurementDuration

                while (currentPoint < endPoint) {
                    val nextPoint = when (timeperiod) {
                        // DAY and WEEK add a fixed duration to the Instant without using the zone.
                        Timeperiod.DAY -> currentPoint.plus(intervalDuration)
                        Timeperiod.WEEK -> currentPoint.plus(intervalDuration)
                        // ZonedDateTime.plus with a Duration adds exact time, so the zone matters
                        // only in the startOfWeek step applied to the result.
                        Timeperiod.MONTH -> currentPoint
                            .atZone(zoneId)
                            .plus(intervalDuration)
                            .toInstant()
                            .startOfWeek(zoneId)
                        // YEAR steps the same way but passes the result through
                        // startOfMonth(zoneId).
                        Timeperiod.YEAR -> currentPoint
                            .atZone(zoneId)
                            .plus(intervalDuration)
                            .toInstant()
                            .startOfMonth(zoneId)
                        else -> throw UnsupportedOperationException(
                            "Timeperiod $timeperiod is not supported for privorio measurements"
                        )
                    }

                    // The last interval is clipped to endPoint. With step d and a range 2.5d long,
                    // the entries last d, d and 0.5d.
                    val actualNextPoint = minOf(nextPoint, endPoint)
                    // abs keeps the stored duration non-negative whatever order the two points end
                    // up in.
                    val currentDuration = Duration.between(currentPoint, actualNextPoint).abs()
                    put(
                        currentPoint,
                        PrivorioMeasurement.create(
                            timestamp = currentPoint,
                            duration = currentDuration
                        )
                    )
                    // The loop advances by the unclipped nextPoint and stops once that reaches or
                    // passes endPoint, so no entry starts at or after endPoint.
                    currentPoint = nextPoint
                }
            }
            else -> throw UnsupportedOperationException(
                "Timeperiod $timeperiod is not supported for privorio measurements"
            )
        }
    }
}
