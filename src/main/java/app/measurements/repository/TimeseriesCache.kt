/*
 * Holds cached timed entries for each time period, keyed by system id and then by epoch second,
 * and pushes whole period maps to replaying shared flows. update() first drops all cached data if
 * it has gone stale, then merges the new entries into that system's sorted map and records the
 * update time. It can also emit the period map together with a flag that says whether a stale
 * clear just happened. getCache and getPublisher map periods the same way: HOUR and THREE_HOURS
 * share one slot, and OVERALL is rejected.
 */
package app.measurements.repository

import com.bradefen.utils.Timeperiod
import energy.measurement.Timed
import java.time.Duration
import java.time.Instant
import java.util.SortedMap
import kotlin.math.absoluteValue
import kotlinx.coroutines.flow.MutableSharedFlow
import logging.Logger

class TimeseriesCache<T : Timed> {

    /**
     * Outer key is the system id; inner key is the entry's timestamp in epoch seconds, kept in
     * ascending order.
     */
    private val hourly: HashMap<String, SortedMap<Long, T>> = HashMap()
    private val fiveMinute: HashMap<String, SortedMap<Long, T>> = HashMap()
    private val quarterHour: HashMap<String, SortedMap<Long, T>> = HashMap()
    private val daily: HashMap<String, SortedMap<Long, T>> = HashMap()
    private val weekly: HashMap<String, SortedMap<Long, T>> = HashMap()
    private val monthly: HashMap<String, SortedMap<Long, T>> = HashMap()
    private val yearly: HashMap<String, SortedMap<Long, T>> = HashMap()

    /**
     * With replay = 1, a new collector at once gets the last pair emitted. The Boolean is true
     * when that update wiped the stale caches first.
     */
    private var hourlyPublisher =
        MutableSharedFlow<Pair<HashMap<String, SortedMap<Long, T>>, Boolean>>(replay = 1)
    private var fiveMinutePublisher =
        MutableSharedFlow<Pair<HashMap<String, SortedMap<Long, T>>, Boolean>>(replay = 1)
    private var quarterHourPublisher =
        MutableSharedFlow<Pair<HashMap<String, SortedMap<Long, T>>, Boolean>>(replay = 1)
    private var dailyPublisher =
        MutableSharedFlow<Pair<HashMap<String, SortedMap<Long, T>>, Boolean>>(replay = 1)
    private var weeklyPublisher =
        MutableSharedFlow<Pair<HashMap<String, SortedMap<Long, T>>, Boolean>>(replay = 1)
    private var monthlyPublisher =
        MutableSharedFlow<Pair<HashMap<String, SortedMap<Long, T>>, Boolean>>(replay = 1)
    private var yearlyPublisher =
        MutableSharedFlow<Pair<HashMap<String, SortedMap<Long, T>>, Boolean>>(replay = 1)

    /**
     * Set only by update(). clearCaches() does not reset it, so staleness keeps being measured
     * from the last write.
     */
    private var lastUpdated: Instant? = null
    var lastSync: Pair<String, Instant?>? = null

    /**
     * Swaps in fresh flows. Collectors still attached to the old instances stop receiving
     * anything, and the new flows have no replay value until the next emit.
     */
    private fun resetPublishers() {
        hourlyPublisher =
            MutableSharedFlow<Pair<HashMap<String, SortedMap<Long, T>>, Boolean>>(
                replay = 1
            )
        monthlyPublisher =
            MutableSharedFlow<Pair<HashMap<String, SortedMap<Long, T>>, Boolean>>(
                replay = 1
            )
        fiveMinutePublisher =
            MutableSharedFlow<Pair<HashMap<String, SortedMap<Long, T>>, Boolean>>(
                replay = 1
            )
        quarterHourPublisher =
            MutableSharedFlow<Pair<HashMap<String, SortedMap<Long, T>>, Boolean>>(
                replay = 1
            )
        weeklyPublisher =
            MutableSharedFlow<Pair<HashMap<String, SortedMap<Long, T>>, Boolean>>(
                replay = 1
            )
        yearlyPublisher =
            MutableSharedFlow<Pair<HashMap<String, SortedMap<Long, T>>, Boolean>>(
                replay = 1
            )
        dailyPublisher =
            MutableSharedFlow<Pair<HashMap<String, SortedMap<Long, T>>, Boolean>>(
                replay = 1
            )
        Logger.info("--> CachePublishers reinitialized")
    }

    /**
     * Empties the data maps and lastSync but keeps lastUpdated and the publishers.
     */
    private fun clearCaches() {
        hourly.clear()
        daily.clear()
        fiveMinute.clear()
        quarterHour.clear()
        weekly.clear()
        weekly.clear()
        monthly.clear()
        yearly.clear()
        lastSync = null
        Logger.info("--> Caches cleared")
    }

    // Returns true when the caches were dropped because they had gone stale
    private fun clearIfStale(): Boolean {
        // A cache that was never updated returns false here even though isStale() treats it as
        // stale, so the very first update reports cleared = false.
        return if (lastUpdated == null) {
            false
        } else if (isStale()) {
            clearCaches()
            true
        } else {
            false
        }
    }

    /**
     * Returns the live map, not a copy, so callers that change it change the cache.
     */
    fun getCache(timeperiod: Timeperiod): HashMap<String, SortedMap<Long, T>> {
        val cache = when (timeperiod) {
            Timeperiod.HOUR, Timeperiod.THREE_HOURS -> {
                hourly
            }

            Timeperiod.DAY -> {
                daily
            }

            Timeperiod.DAY_5_MIN -> {
                fiveMinute
            }

            Timeperiod.DAY_15_MIN -> {
                quarterHour
            }


            Timeperiod.WEEK -> {
                weekly
            }

            Timeperiod.MONTH -> {
                monthly
            }

            Timeperiod.YEAR -> {
                yearly
            }

            // OVERALL has no cache slot, so asking for it throws.
            Timeperiod.OVERALL -> {
                throw IllegalArgumentException("${Timeperiod.OVERALL} is not supported")
            }
        }

        return cache
    }

    fun getPublisher(timeperiod: Timeperiod):
            MutableSharedFlow<Pair<HashMap<String, SortedMap<Long, T>>, Boolean>> =
        when (timeperiod) {
            Timeperiod.HOUR, Timeperiod.THREE_HOURS -> hourlyPublisher
            Timeperiod.DAY -> dailyPublisher
            Timeperiod.DAY_5_MIN -> fiveMinutePublisher
            Timeperiod.DAY_15_MIN -> quarterHourPublisher
            Timeperiod.WEEK -> weeklyPublisher
            Timeperiod.MONTH -> monthlyPublisher
            Timeperiod.YEAR -> yearlyPublisher
            Timeperiod.OVERALL -> throw IllegalArgumentException("${Timeperiod.OVERALL} is not supported")
        }

    // Data counts as stale when never updated or last updated at least 4 hours ago
    fun isStale(): Boolean {
        return if (lastUpdated == null) {
            true
        } else {
            // between(now, lastUpdated) is negative for past times, so the absolute value is used.
            // toHours() truncates: 3h59m gives 3 (fresh), while 4h00m gives 4 (stale).
            Duration.between(Instant.now(), lastUpdated).toHours().absoluteValue >= 4
        }
    }

    /**
     * Replaces only this period's flow and drops its replayed value; other periods are untouched.
     */
    fun resetPublisher(timeperiod: Timeperiod) {
        when (timeperiod) {
            Timeperiod.HOUR, Timeperiod.THREE_HOURS ->
                hourlyPublisher =
                    MutableSharedFlow(replay = 1)

            Timeperiod.DAY ->
                dailyPublisher =
                    MutableSharedFlow(replay = 1)

            Timeperiod.DAY_5_MIN ->
                fiveMinutePublisher =
                    MutableSharedFlow(replay = 1)

            Timeperiod.DAY_15_MIN ->
                quarterHourPublisher =
                    MutableSharedFlow(replay = 1)

            Timeperiod.WEEK ->
                weeklyPublisher =
                    MutableSharedFlow(replay = 1)

            Timeperiod.MONTH ->
                monthlyPublisher =
                    MutableSharedFlow(replay = 1)

            Timeperiod.YEAR ->
                yearlyPublisher =
                    MutableSharedFlow(replay = 1)

            Timeperiod.OVERALL -> throw IllegalArgumentException("${Timeperiod.OVERALL} is not supported")
        }
    }

    fun clear() {
        clearCaches()
        resetPublishers()
    }

    suspend fun update(
        timeperiod: Timeperiod,
        systemId: String,
        newData: List<T>,
        publish: Boolean,
    ) {
        // The stale check runs before the write, so the new data lands in emptied caches, and the
        // result travels with the emission.
        val cleared = clearIfStale()
        val cache = getCache(timeperiod)
        // Copies any existing entries into a mutable map, and new entries overwrite those with the
        // same second. For example, {100:a} plus [b@100, c@200] gives {100:b, 200:c}; if newData
        // repeats a second, the later entry wins.
        val updated = (cache[systemId] ?: emptyMap()).toMutableMap()
        newData.forEach { entry -> updated[entry.timestamp.epochSecond] = entry }
        cache[systemId] = updated.toSortedMap()
        // Refreshed on every call, even when newData is empty.
        lastUpdated = Instant.now()

        if (publish) {
            val publisher = getPublisher(timeperiod)
            // The emitted map is the same object as the cache, so later updates show through it.
            // With a one-slot replay buffer, emit may suspend while a slow collector still holds
            // the previous value.
            publisher.emit(cache to cleared)
        }
    }

}
