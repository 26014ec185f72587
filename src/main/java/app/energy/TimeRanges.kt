/*
 * Extension helpers that snap an Instant to the start or end of a day, hour, week, month or year
 * in a given zone. They also map a Timeperiod to those bounds, turn epoch milliseconds into a
 * zoned time, and add time to a LocalTime without wrapping. Each end function first finds the
 * matching start, then steps forward on the calendar date, and weeks begin on Monday. All calendar
 * math runs in the ZoneId passed in, so the same Instant can give different bounds in different
 * zones.
 */
package app.energy

import com.bradefen.utils.Timeperiod
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.Period
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters
import java.time.temporal.TemporalAmount
import java.util.TimeZone

/**
 * Compares the zone ids as strings with the JVM default zone, so two ids that share the same rules
 * still count as different.
 */
fun ZoneId.isNonDefaultZone(): Boolean {
	return TimeZone.getDefault().id != id
}

/**
 * All sub-day periods share the day bounds. OVERALL has no bound and throws
 * IllegalArgumentException, so callers must keep it out.
 */
fun Instant.periodEnd(period: Timeperiod, zoneId: ZoneId): Instant {
	return when (period) {
		Timeperiod.HOUR,
		Timeperiod.THREE_HOURS,
		Timeperiod.DAY,
		Timeperiod.DAY_5_MIN,
		Timeperiod.DAY_15_MIN ->
			endOfDay(zoneId)

		Timeperiod.WEEK -> endOfWeek(zoneId)
		Timeperiod.MONTH -> endOfMonth(zoneId)
		Timeperiod.YEAR -> endOfYear(zoneId)
		Timeperiod.OVERALL -> throw IllegalArgumentException("$period is not allowed")
	}
}

fun Instant.periodStart(period: Timeperiod, zoneId: ZoneId): Instant {
	return when (period) {
		Timeperiod.HOUR,
		Timeperiod.THREE_HOURS,
		Timeperiod.DAY,
		Timeperiod.DAY_5_MIN,
		Timeperiod.DAY_15_MIN ->
			startOfDay(zoneId)

		Timeperiod.WEEK -> startOfWeek(zoneId)
		Timeperiod.MONTH -> startOfMonth(zoneId)
		Timeperiod.YEAR -> startOfYear(zoneId)
		Timeperiod.OVERALL -> throw IllegalArgumentException("$period is not allowed")
	}
}

/**
 * Returns the start of the next day itself. The week, month and year ends, by contrast, stop one
 * second before their next start.
 */
fun Instant.endOfDay(zoneId: ZoneId): Instant {
	return LocalDate.from(
		startOfDay(zoneId)
			.atZone(zoneId),
	)
		.plusDays(1)
		.atStartOfDay(zoneId)
		.toInstant()
}

fun Instant.endOfMonth(zoneId: ZoneId): Instant {
	return LocalDate.from(
		startOfMonth(zoneId)
			.atZone(zoneId),
	)
		.withDayOfMonth(1)
		.plusMonths(1)
		.atStartOfDay(zoneId)
		.toInstant()
		.minusSeconds(1)
}

/**
 * Adds seven calendar days to the Monday found by startOfWeek, so a 23-hour or 25-hour DST day
 * still falls inside the week.
 */
fun Instant.endOfWeek(zoneId: ZoneId): Instant {
	return LocalDate.from(
		startOfWeek(zoneId)
			.atZone(zoneId),
	)
		.plusDays(7)
		.atStartOfDay(zoneId)
		.toInstant()
		.minusSeconds(1)
}

fun Instant.endOfYear(zoneId: ZoneId): Instant {
	return LocalDate.from(
		startOfYear(zoneId)
			.atZone(zoneId),
	)
		.withDayOfMonth(1)
		.plusYears(1)
		.atStartOfDay(zoneId)
		.toInstant()
		.minusSeconds(1)
}

fun Instant.startOfDay(zoneId: ZoneId): Instant {
	return LocalDate.from(atZone(zoneId))
		.atStartOfDay(zoneId)
		.toInstant()
}

/**
 * Works on local time in the zone, so 14:37:52.5 becomes 14:00:00.0.
 */
fun Instant.startOfHour(zoneId: ZoneId): Instant {
	val time = ZonedDateTime.from(atZone(zoneId))
	return time
		.minusSeconds(time.second.toLong())
		.minusMinutes(time.minute.toLong())
		.withNano(0)
		.toInstant()
}

fun Instant.startOfMonth(zoneId: ZoneId): Instant {
	return LocalDate.from(atZone(zoneId))
		.withDayOfMonth(1)
		.atStartOfDay(zoneId)
		.toInstant()
}

/**
 * previousOrSame leaves a Monday as it is and moves a Sunday back six days.
 */
fun Instant.startOfWeek(zoneId: ZoneId): Instant {
	val week = DayOfWeek.MONDAY
	return atZone(zoneId)
		.with(TemporalAdjusters.previousOrSame(week))
		.toLocalDate()
		.atStartOfDay(zoneId)
		.toInstant()
}

fun Instant.startOfYear(zoneId: ZoneId): Instant {
	return LocalDate.from(atZone(zoneId))
		.withDayOfYear(1)
		.atStartOfDay(zoneId)
		.toInstant()
}

/**
 * Reads the Long as epoch milliseconds.
 */
fun Long.toZonedDateTime(zoneId: ZoneId): ZonedDateTime {
	return Instant.ofEpochMilli(this)
		.atZone(zoneId)
}

// Adds the amount but never wraps past midnight; the result is capped at LocalTime.MAX.
infix fun LocalTime.plusCapped(amountToAdd: TemporalAmount): LocalTime {
	// Only Duration and Period are handled. Any Period caps at MAX, and any other amount type
	// throws UnsupportedOperationException.
	return if (amountToAdd is Duration) {
		// A duration of one day or more caps at once, because adding it would wrap past midnight
		// at least once.
		if (amountToAdd >= Duration.ofDays(1)) {
			LocalTime.MAX
		} else {
			plus(amountToAdd)
				.takeIf {
					// A result earlier than the start time means the addition wrapped past
					// midnight. For example, 23:00 plus 2 hours gives 01:00, so MAX is returned
					// instead.
					it >= this
				}
				?: LocalTime.MAX
		}
	} else if (amountToAdd is Period) LocalTime.MAX else throw UnsupportedOperationException()
}
