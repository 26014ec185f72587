/*
 * Caches wall box measurement summaries in one map per timeperiod group, each keyed first by a
 * combined system and wall box id and then by the date range. getMeasurements and putMeasurements
 * both pick their map through getCache, so OVERALL fails on reads and writes alike.
 */
package app.measurements.repository

import app.valneto.PrivorioMeasurementSummary
import com.bradefen.utils.Timeperiod
import java.time.Instant

/**
 * Class for caching data related to wall boxes and their measurements.
 */
class PrivorioMeasurementCache {
    private val hourlyCache = mutableMapOf<String, MutableMap<ClosedRange<Instant>, PrivorioMeasurementSummary>>()
    private val fiveMinuteCache = mutableMapOf<String, MutableMap<ClosedRange<Instant>, PrivorioMeasurementSummary>>()
    private val quarterHourCache = mutableMapOf<String, MutableMap<ClosedRange<Instant>, PrivorioMeasurementSummary>>()
    private val dayCache = mutableMapOf<String, MutableMap<ClosedRange<Instant>, PrivorioMeasurementSummary>>()
    private val weekCache = mutableMapOf<String, MutableMap<ClosedRange<Instant>, PrivorioMeasurementSummary>>()
    private val monthCache = mutableMapOf<String, MutableMap<ClosedRange<Instant>, PrivorioMeasurementSummary>>()
    private val yearCache = mutableMapOf<String, MutableMap<ClosedRange<Instant>, PrivorioMeasurementSummary>>()

    /**
     * Returns the cache for the given timeperiod; OVERALL is not supported.
     * */
    private fun getCache(timeperiod: Timeperiod): MutableMap<String, MutableMap<ClosedRange<Instant>, PrivorioMeasurementSummary>> {
        return when (timeperiod) {
            // Any call with OVERALL ends here with an IllegalArgumentException, before any map is
            // read or changed.
            Timeperiod.OVERALL -> throw IllegalArgumentException("$timeperiod is not supported")
            // HOUR and THREE_HOURS share one map, so a summary stored under one is returned for
            // the other when the key and range match.
            Timeperiod.HOUR, Timeperiod.THREE_HOURS -> hourlyCache
            Timeperiod.DAY_5_MIN -> fiveMinuteCache
            Timeperiod.DAY_15_MIN -> quarterHourCache
            Timeperiod.DAY -> dayCache
            Timeperiod.WEEK -> weekCache
            Timeperiod.MONTH -> monthCache
            Timeperiod.YEAR -> yearCache
        }
    }

    private fun buildKey(systemId: String, privorioId: String): String {
        return "${systemId}_$privorioId"
    }

    fun getMeasurements(
        systemId: String,
        privorioId: String,
        timeperiod: Timeperiod,
        dateRange: ClosedRange<Instant>,
    ): PrivorioMeasurementSummary? {
        // Returns null when no summary is stored for this key and range, including when the key
        // has no entry at all.
        return getCache(timeperiod)[buildKey(systemId, privorioId)]?.get(dateRange)
    }

    fun putMeasurements(
        systemId: String,
        privorioId: String,
        timeperiod: Timeperiod,
        dateRange: ClosedRange<Instant>,
        privorioMeasurements: PrivorioMeasurementSummary,
    ) {
        val cache = getCache(timeperiod)
        val key = buildKey(systemId, privorioId)
        // getOrElse does not insert the empty map, and toMutableMap works on a copy, so the write
        // back below is what stores the result.
        val measurementsForPrivorio = cache.getOrElse(key) {
            mutableMapOf()
        }.toMutableMap()
        // A summary already stored for the same range is replaced.
        measurementsForPrivorio[dateRange] = privorioMeasurements
        cache[key] = measurementsForPrivorio
    }
}
