/*
 * Fills holes in a timestamped measurement series so each interval of a requested range is
 * covered, creating placeholders through a caller-supplied factory that takes a start instant and
 * a length. fillGaps picks the strategy from the Timeperiod. DAY_5_MIN, DAY_15_MIN and DAY use a
 * fixed grid. Other periods step by their default length when it is a Duration, or by calendar
 * steps in the given zone when it is a Period.
 */
package app.measurements2

import timber.log.Timber
import energy.measurement.Timed
import com.bradefen.utils.Timeperiod
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.Period
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

object MeasurementGapFiller {

    private val DEFAULT_RESOLUTION = Duration.ofSeconds(10)

    fun <T : Timed> List<T>.fillGaps(
        timeperiod: Timeperiod,
        zoneId: ZoneId,
        range: OpenEndRange<Instant>,
        buildEmptyMeasurement: (timestamp: Instant, duration: Duration) -> T,
    ): List<T> {
        // For the day periods the grid is built first and real measurements are put over it. The
        // map keeps a replaced key in its grid position, while a timestamp off the grid is added
        // after all grid entries.
        return if (timeperiod in listOf(Timeperiod.DAY_5_MIN, Timeperiod.DAY_15_MIN, Timeperiod.DAY)) {
            buildEmptyMeasurements(timeperiod = timeperiod, openEndRange = range, buildEmptyMeasurement)
                .apply { this@fillGaps.forEach { put(it.timestamp, it) } }.values.toList()
        } else {
            when (val resolution = timeperiod.defaultMeasurementDuration) {
                is Duration -> fillWithDuration(this, range, resolution, buildEmptyMeasurement)
                is Period -> fillWithPeriod(this, range, resolution, zoneId, buildEmptyMeasurement)
                else -> this
            }
        }
    }

    private fun <T : Timed> buildEmptyMeasurements(
        timeperiod: Timeperiod,
        openEndRange: OpenEndRange<Instant>,
        buildEmptyMeasurement: (timestamp: Instant, duration: Duration) -> T,
    ): MutableMap<Instant, T> {
        // Returns an empty map when the default length is not a Duration, so fillGaps then returns
        // just the input in its own order.
        val duration = timeperiod.defaultMeasurementDuration as? Duration ?: return mutableMapOf()
        return when (timeperiod) {
            Timeperiod.DAY_5_MIN, Timeperiod.DAY_15_MIN, Timeperiod.DAY -> {
                mutableMapOf<Instant, T>().also { map ->
                    var currentTimestamp = openEndRange.start
                    val endTimeExclusive = openEndRange.endExclusive

                    // Steps from the range start by one default length while below the end; with a
                    // 15-minute length, 00:00 to 01:00 gives keys 00:00, 00:15, 00:30 and 00:45.
                    while (currentTimestamp < endTimeExclusive) {
                        val newMeasurement = buildEmptyMeasurement(currentTimestamp, duration)

                        map[currentTimestamp] = newMeasurement
                        currentTimestamp = currentTimestamp.plus(timeperiod.defaultMeasurementDuration)
                    }
                }
            }

            else -> throw IllegalArgumentException("The timeperiod $timeperiod is not yet supported for this method.")
        }
    }

    private fun <T : Timed> fillWithDuration(
        measurements: List<T>,
        range: OpenEndRange<Instant>,
        resolution: Duration,
        buildEmptyMeasurement: (timestamp: Instant, duration: Duration) -> T,
    ): List<T> {
        val sortedMeasurements: MutableList<T> = measurements.sortedWith(TimestampComparator()).toMutableList()

        val endTime = range.endExclusive
        // When the range ends within one resolution of the current time, the end anchor is the
        // timestamp of the input's first element, so an anchor at or before the last measurement
        // adds no trailing placeholders.
        val endTimeExclusive = if (measurements.isNotEmpty() && endTime.plusSeconds(resolution.toSeconds()) > Instant.now()) {
            measurements.first().timestamp
        } else {
            endTime
        }
        // Zero-length placeholders at both ends so gaps at the range boundaries get filled too
        sortedMeasurements.add(0, buildEmptyMeasurement(range.start, Duration.ZERO))
        sortedMeasurements.add(buildEmptyMeasurement(endTimeExclusive, Duration.ZERO))

        return mutableListOf<T>().also { newMeasurementList ->
            var previousMeasurement: T = sortedMeasurements.removeFirst()

            newMeasurementList.add(previousMeasurement)
            sortedMeasurements.forEach { newMeasurement ->
                while (true) {
                    val prevTime = previousMeasurement.timestamp + previousMeasurement.duration
                    val durationBetween = Duration.between(prevTime, newMeasurement.timestamp)
                    if (durationBetween > DEFAULT_RESOLUTION) {
                        previousMeasurement = buildEmptyMeasurement(prevTime, durationBetween.coerceAtMost(resolution))
                        newMeasurementList.add(previousMeasurement)
                    } else {
                        newMeasurementList.add(newMeasurement)
                        previousMeasurement = newMeasurement
                        break
                    }
                }
            }
            // Drop the boundary placeholders again
            newMeasurementList.removeFirst()
            newMeasurementList.removeLast()
        }
    }

    private fun <T : Timed> fillWithPeriod(
        measurements: List<T>,
        range: OpenEndRange<Instant>,
        resolution: Period,
        zoneId: ZoneId,
        buildEmptyMeasurement: (timestamp: Instant, duration: Duration) -> T,
    ): List<T> {
        val measurementsMap: MutableMap<ZonedDateTime, T> = mutableMapOf()
        measurements.forEach { measurement: T ->
            measurementsMap[measurement.timestamp.truncatedTo(ChronoUnit.SECONDS).atZone(zoneId)] = measurement
        }

        val correctedMeasurements: MutableList<T> = mutableListOf()
        val delta = Period.ofWeeks(1)
        var time: ZonedDateTime = range.start.truncatedTo(ChronoUnit.SECONDS).atZone(zoneId)
        val endTime = range.endExclusive
        val endZonedTime: ZonedDateTime = endTime.truncatedTo(ChronoUnit.SECONDS).atZone(zoneId)
        while (time < endZonedTime) {
            val isWeekly = resolution == delta
            // Weekly buckets are aligned to Mondays
            val newTime: ZonedDateTime = if (isWeekly) {
                // next() moves strictly forward to a Monday, so a range starting mid-week gets a
                // shorter first bucket.
                time.with(TemporalAdjusters.next(DayOfWeek.MONDAY))
            } else {
                time + resolution
            }
            // Cuts the last bucket at the range end so none reaches past it.
            val clippedNewTime = newTime.coerceAtMost(endZonedTime)
            // A measurement is used only if its timestamp, cut to seconds, equals the bucket start
            // exactly; otherwise a placeholder spans the whole bucket.
            val measurement: T = measurementsMap.remove(time)
                ?: buildEmptyMeasurement(time.toInstant(), Duration.between(time, clippedNewTime))
            correctedMeasurements.add(measurement)
            time = clippedNewTime
        }

        // Any measurement left unmatched means the series does not line up with the buckets, so
        // the input is returned unfilled instead of a mix.
        return if (measurementsMap.isNotEmpty()) {
            Timber.w("Received measurements not matching the boundaries, falling back to original list")
            measurements
        } else {
            correctedMeasurements
        }
    }

    /**
     * sortedWith is stable, so entries with equal timestamps keep their input order.
     */
    private class TimestampComparator : Comparator<Timed> {
        override fun compare(o1: Timed, o2: Timed): Int {
            return compareValues(o1.timestamp, o2.timestamp)
        }
    }
}
