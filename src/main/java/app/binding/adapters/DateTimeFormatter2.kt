/*
 * Declares the date and time formatting and comparison operations shared by the binding layer. It
 * covers formatting instants, local dates and zoned times, labels that depend on a `Timeperiod`,
 * and calendar same-day, same-week, same-month and same-year checks.
 */
package app.binding.adapters

import com.bradefen.utils.Timeperiod
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

interface DateTimeFormatter2 {
    fun formatYear(dateTime: ZonedDateTime): String
    fun formatInstantDate(instant: Instant): String
    fun formatInstantHour(instant: Instant): String
    fun formatWeekdayShort(dateTime: ZonedDateTime): String
    fun formatDayMonthYear(dateTime: ZonedDateTime): String
    fun formatWeekOfYearNumber(dateTime: ZonedDateTime): String
    fun formatTime(dateTime: ZonedDateTime): String
    fun formatMonthNumber(dateTime: ZonedDateTime): String
    fun formatInstantTime(instant: Instant): String
    fun formatTimeRange(range: ClosedRange<LocalTime>): String
    fun formatHourMinute(dateTime: ZonedDateTime): String
    fun formatLocalDateShort(dateTime: LocalDate): String
    fun formatLocalDate(dateTime: LocalDate): String
    /**
     * Default arguments in an interface bind every implementation, because Kotlin overrides cannot
     * redeclare them; `withDateTimeDivider` is therefore true unless a caller passes false.
     */
    fun formatDateAndTime(dateTime: ZonedDateTime, withDateTimeDivider: Boolean = true): String
    fun formatInstantWithDivider(instant: Instant, withDateTimeDivider: Boolean = true): String
    /**
     * Both range bounds are optional and default to null.
     */
    fun getCalendarWeekDates(
        dateTime: ZonedDateTime,
        startDate: ZonedDateTime? = null,
        endDate: ZonedDateTime? = null
    ): String
    fun formatDateShort(dateTime: ZonedDateTime): String
    fun formatPeriodStart(dateTime: ZonedDateTime, timePeriod: Timeperiod): String
    /**
     * `isRange` defaults to true, so callers get range formatting unless they opt out.
     */
    fun formatDateRange(
        timePeriod: Timeperiod,
        startDate: ZonedDateTime,
        endDate: ZonedDateTime,
        isRange: Boolean = true
    ): String

    fun getMonthName(month: Int): String
    /**
     * Same optional null bounds as `getCalendarWeekDates`, with the period deciding the label.
     */
    fun formatForMonitorSelectedChartValue(
        dateTime: ZonedDateTime,
        timePeriod: Timeperiod,
        startDate: ZonedDateTime? = null,
        endDate: ZonedDateTime? = null
    ): String
    fun toZonedDateTime(date: Long): ZonedDateTime
    fun isSameDay(date1: ZonedDateTime, date2: ZonedDateTime): Boolean
    fun isSameWeek(date1: ZonedDateTime, date2: ZonedDateTime): Boolean
    fun isSameMonth(date1: ZonedDateTime, date2: ZonedDateTime): Boolean
    fun isSameYear(date1: ZonedDateTime, date2: ZonedDateTime): Boolean

    /**
     * Exposes the zone that implementations use for their conversions.
     */
    fun getZoneId(): ZoneId
}
