/*
 * Syncs measurements for the selected system over one time period. invoke compares the requested
 * start with the system's last sync date. It then reports nothing to sync or returns that date,
 * unless the start is later, in which case it downloads again. That download clears the period's
 * stored data and splits the span into calendar ranges. It fetches those ranges in parallel,
 * stores the combined list and reads the stored list back. Any exception becomes an Error result
 * unless the coroutine was cancelled.
 */
package app.measurements

import app.energy.toErrorResult
import app.repository.SystemRepository
import app.result.Result
import app.result2.MeasurementRepository
import app.system.SystemInfo
import com.bradefen.utils.Timeperiod
import energy.measurement.Measurement
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.coroutines.coroutineContext
import timber.log.Timber

class SyncMeasurementsUseCase(
    private val systemRepository: SystemRepository,
    private val measurementsRepository: MeasurementRepository,
) {

    /**
     * Runs only when fromDate is later than toDate, so the span is walked from fromDate back
     * toward toDate.
     */
    private suspend fun onGreaterFromDate(
        timeperiod: Timeperiod,
        fromDate: Instant,
        toDate: Instant,
        systemInfo: SystemInfo,
    ): SyncResult = coroutineScope {
        // Clearing first means the store is refilled only from what this sync fetches.
        measurementsRepository.clearMeasurements(timeperiod)
        val intervals = splitIntoRanges(fromDate, toDate, timeperiod, systemInfo.timeZone)

        // All ranges are fetched concurrently inside coroutineScope, so one thrown exception
        // cancels the rest and reaches invoke's catch.
        val results = intervals.map { range ->
            async {
                measurementsRepository.fetchMeasurements(
                    systemInfo.systemId,
                    timeperiod,
                    range,
                    systemInfo.privorioIds
                )
            }
        }.awaitAll()

        val measurements = buildList<Measurement> {
            for (result in results) {
                when (result) {
                    // Empty ranges are skipped. The first Failure in range order ends the sync
                    // with its error before anything is stored.
                    Result.NoContent -> continue
                    is Result.Failure -> return@coroutineScope SyncResult.Error(result.error)
                    is Result.Success -> addAll(result.data)
                }
            }
        }
        measurementsRepository.storeMeasurements(
            measurements, systemInfo.systemId, timeperiod, fromDate..toDate, systemInfo.timeZone
        )
        // Reads back through the observe flow's first emission, giving an empty list if the system
        // has no entry.
        val newMeasurements = measurementsRepository
            .observeMeasurements(timeperiod)
            .map { it.first.get(systemInfo.systemId).orEmpty().values.toList() }
            .first()
        SyncResult.NewMeasurementsAndDateToSynchronize(newMeasurements, toDate, systemInfo.productGeneration.isV4())
    }

    /**
     * Starts from the range holding fromDate and steps to earlier ranges. It adds each range until
     * one ends at or before toDate, and that range is not added.
     */
    private fun splitIntoRanges(
        fromDate: Instant,
        toDate: Instant,
        timeperiod: Timeperiod,
        zoneId: ZoneId
    ): List<ClosedRange<Instant>> = buildList {
        var currentRangeStart = fromDate
        var currentRange = RangeCalculator.getRange(timeperiod, currentRangeStart, zoneId)
        while (toDate < currentRange.endInclusive) {
            // A week or year range starts on its own boundary, which gives that range again.
            currentRangeStart = if (timeperiod == Timeperiod.WEEK || timeperiod == Timeperiod.YEAR) currentRange.start.minusNanos(1) else currentRange.start
            val range = RangeCalculator.getRange(timeperiod, currentRangeStart, zoneId)
            add(currentRange)
            currentRange = range
        }
    }

    suspend operator fun invoke(
        timeperiod: Timeperiod,
        fromDate: Instant,
    ): SyncResult {
        return try {
            val systemInfo = systemRepository.getSelectedSystem()
            // A null last sync yields NothingToSynchronize, and a fromDate not after it just
            // returns that date.
            when (val toDate = measurementsRepository.getLastSync(systemInfo.systemId)) {
                null -> SyncResult.NothingToSynchronize
                else -> {
                    if (fromDate <= toDate) {
                        SyncResult.DateToSynchronize(toDate)
                    } else {
                        onGreaterFromDate(
                            timeperiod,
                            fromDate,
                            toDate,
                            systemInfo
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            // Rethrows if the coroutine was cancelled, so cancellation is not turned into an Error
            // result.
            coroutineContext.ensureActive()
            SyncResult.Error(e.toErrorResult())
        }
    }
}
