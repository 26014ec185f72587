package app.measurements

import app.energy.endOfDay
import app.energy.startOfDay
import app.energy.startOfHour
import app.energy.startOfMonth
import app.energy.startOfWeek
import app.energy.startOfYear
import com.bradefen.utils.Timeperiod
import java.time.Duration
import java.time.Instant
import java.time.Period
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.time.temporal.ChronoUnit.HOURS
import java.time.temporal.ChronoUnit.MINUTES

/**
 * Calculates time range for the current time period.
 */
object RangeCalculator {

    /**
     * Calculates a [ClosedRange] based on the provided [timeperiod] and [beforeDate] in the context of the [zoneId].
     *
     * @param timeperiod selected time period.
     * @param beforeDate the date before which the measurements should be retrieved
     * @param zoneId the time zone in which the calculations shall be done
     * @param forPrivorio whether the range is calculated for a privorio
     *
     * @return the [ClosedRange] based in the [beforeDate]
     */
    fun getRange(
        timeperiod: Timeperiod,
        beforeDate: Instant,
        zoneId: ZoneId,
        forPrivorio: Boolean = false
    ): ClosedRange<Instant> {
        // Privorio day-based ranges start at the start of beforeDate's day; the other day-based
        // ranges reach back three days before it.
        return when (timeperiod) {
            Timeperiod.HOUR, Timeperiod.THREE_HOURS -> {
                // Example: beforeDate 14:30 gives 02:30, truncated to 02:00 and then 01:59, so the
                // range starts one minute before the hour; it ends at 15:30.
                val start = beforeDate.minus(halfDay).startOfHour(zoneId).minus(1, MINUTES)
                val end = beforeDate.plus(1, HOURS)
                start..end
            }
            Timeperiod.DAY_5_MIN -> {
                if (forPrivorio) {
                    beforeDate.startOfDay(zoneId)..beforeDate.plus(5, MINUTES)
                } else {
                    beforeDate.minus(threeDays).startOfDay(zoneId)..beforeDate.plus(5, MINUTES)
                }

            }
            Timeperiod.DAY_15_MIN -> {
                if (forPrivorio) {
                    beforeDate.startOfDay(zoneId)..beforeDate.plus(15, MINUTES)
                } else {
                    beforeDate.minus(threeDays).startOfDay(zoneId)..beforeDate.plus(15, MINUTES)
                }
            }
            Timeperiod.DAY -> {
                if (forPrivorio) {
                    beforeDate.startOfDay(zoneId)..beforeDate.endOfDay(zoneId)
                } else {
                    // Unlike the 5- and 15-minute variants, this range ends exactly at beforeDate,
                    // with no extra interval added.
                    beforeDate.minus(threeDays).startOfDay(zoneId)..beforeDate
                }
            }
            Timeperiod.WEEK -> {
                val start = beforeDate.startOfWeek(zoneId)
                // Zoned arithmetic keeps the end at the same local time one week later, even when
                // a daylight-saving change falls inside the week.
                val end = start.atZone(zoneId).plusWeeks(1).toInstant()
                start..end
            }
            Timeperiod.MONTH -> {
                // Special treatment of first day of month
                var start = beforeDate.startOfMonth(zoneId)
                // If beforeDate is exactly the month start, the previous month is used instead.
                // For example, the first of March at midnight gives the range from the first of
                // February to the first of March. Privorio ranges keep the new month.
                if (!forPrivorio && start.epochSecond == beforeDate.epochSecond) {
                    start = beforeDate.atZone(zoneId).minusMonths(1).toInstant()
                }
                val end = start.atZone(zoneId).plusMonths(1).toInstant()
                start..end
            }
            Timeperiod.YEAR -> {
                val start = beforeDate.startOfYear(zoneId)
                val end = start.atZone(zoneId).plusYears(1).toInstant()
                start..end
            }
            Timeperiod.OVERALL -> {
                // OVERALL has no bounded range, so callers must not pass it here.
                throw IllegalArgumentException("${Timeperiod.OVERALL} is not supported")
            }
        }
    }

    /**
     * Ensures matching a [Timeperiod] to the range.
     *
     * @param start seconds for beginning of time range.
     * @param end seconds for end of range.
     *
     * @return matching [Timeperiod].
     */
    fun periodFor(start: Long, end: Long) : Timeperiod {
        // The day count is taken in whole 24-hour spans between instants and truncated, so it does
        // not follow local calendar days. For example, 7 days gives WEEK and 30 gives YEAR. A
        // negative span falls through to OVERALL.
        return ChronoUnit.DAYS.between(Instant.ofEpochSecond(start), Instant.ofEpochSecond(end)).toInt().let {
            when (it) {
                in 0..1 -> Timeperiod.DAY
                in 2..11 -> Timeperiod.WEEK
                in 12..28 -> Timeperiod.MONTH
                in 29..359 -> Timeperiod.YEAR
                else -> Timeperiod.OVERALL
            }
        }
    }

    private val halfDay = Duration.ofHours(12)
    private val threeDays = Period.ofDays(3)
}
