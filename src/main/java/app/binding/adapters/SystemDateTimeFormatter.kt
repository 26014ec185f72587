/*
 * Turns ZonedDateTime, Instant, LocalDate and LocalTime values into display strings and answers
 * same-day, week, month and year questions for period and chart labels. Zoned values go through
 * formatWithPattern, which reads the locale from the StateFormatter and the zone from
 * GetTimezoneUseCase on every call, so output follows later changes to either. Range text
 * dispatches on Timeperiod: day periods go through formatDayRange to today/yesterday wording built
 * from resource strings, hour periods go through formatHourRange, and week slices are clipped to
 * the calendar month and to an optional selection by getIntervalStart and getIntervalEnd. Relative
 * wording compares against Instant.now() at call time, so the same input can give different text
 * on different days.
 */
package app.binding.adapters

import kotlin.ranges.ClosedRange
import app.init.GetTimezoneUseCase
import resources.ResourceProvider
import app.state.StateFormatter
import com.bradefen.utils.Timeperiod
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.FormatStyle
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.runBlocking
import com.bradefen.R

class SystemDateTimeFormatter(
    private val resProvider: ResourceProvider,
    private val getTimezoneUseCase: GetTimezoneUseCase,
    private val localizationRepository: StateFormatter,
) : DateTimeFormatter2 {

    /**
     * Read on each access rather than cached, so a locale switch shows up in the next formatted
     * string.
     */
    private val locale: Locale
        get() = localizationRepository.currentLocale()

    /**
     * Equal start and end mean a one-day selection, so the end is widened by 24 hours before
     * relative formatting. Otherwise only the three day periods are accepted, and any other
     * Timeperiod throws IllegalArgumentException.
     */
    private fun formatDayRange(
        timePeriod: Timeperiod,
        unixTimeStart: ZonedDateTime,
        unixTimeEnd: ZonedDateTime,
        withDateTimeDivider: Boolean,
    ): String {
        // a single selected day covers the following 24 hours
        if (unixTimeStart == unixTimeEnd) {
            return formatDateRangeRelative(
                unixTimeStart,
                unixTimeEnd.plusHours(24),
                withDateTimeDivider
            )
        }
        return when (timePeriod) {
            Timeperiod.DAY, Timeperiod.DAY_5_MIN, Timeperiod.DAY_15_MIN -> formatDateRangeRelative(
                unixTimeStart,
                unixTimeEnd,
                withDateTimeDivider
            )
            else -> throw IllegalArgumentException("${timePeriod.qualifier} is not supported")
        }
    }

    /**
     * Branches are tested in order: end falls tomorrow, start falls today, yesterday or the day
     * before, otherwise absolute dates. A range from today 10:00 to tomorrow 10:00 matches the
     * first branch. Without the divider only the day label or start date is returned. isSameDay
     * compares in the configured zone, not in the start's own zone.
     */
    private fun formatDateRangeRelative(
        unixTimeStart: ZonedDateTime,
        unixTimeEnd: ZonedDateTime,
        withDateTimeDivider: Boolean,
    ): String {
        val now = Instant.now().atZone(unixTimeStart.zone)

        // Example: start today 10:00, end widened to tomorrow 10:00 gives the today string
        // followed by ", 10:00 - <tomorrow as dd.MM.yyyy>, 10:00".
        if(isSameDay(unixTimeEnd, now.plusDays(1))) {
            // time range ends with tomorrow

            return if(withDateTimeDivider)
                resProvider.getString(R.string.application_viewmodel_today) + ", " + formatTime(unixTimeStart) + " - " + formatDayMonthYear(unixTimeEnd) +", "+ formatTime(unixTimeEnd)
            else
                resProvider.getString(R.string.application_viewmodel_today)

        } else if (isSameDay(unixTimeStart, now)) {
            // today
            return if(withDateTimeDivider)
                resProvider.getString(R.string.application_viewmodel_today) + ", " + formatTime(unixTimeStart) + " - " + formatTime(unixTimeEnd)
            else
                resProvider.getString(R.string.application_viewmodel_today)

        } else if(isSameDay(unixTimeStart, now.minusDays(1))){
            // yesterday
            return if(withDateTimeDivider)
                resProvider.getString(R.string.application_viewmodel_yesterday) + " " + formatTime(unixTimeStart) + " - " + resProvider.getString(R.string.application_viewmodel_today) + " " + formatTime(unixTimeEnd)
            else
                resProvider.getString(R.string.application_viewmodel_yesterday)
        } else if(isSameDay(unixTimeStart, now.minusDays(2))){
            // day before yesterday
            return if(withDateTimeDivider)
                formatDayMonthYear(unixTimeStart) + " " + formatTime(unixTimeStart) + " - " + resProvider.getString(R.string.application_viewmodel_yesterday) + " " + formatTime(unixTimeEnd)
            else
                formatDayMonthYear(unixTimeStart)

        } else {
            // n days
            return if(withDateTimeDivider)
                formatDayMonthYear(unixTimeStart) + ", " + formatTime(unixTimeStart) + " - " +
                        formatDayMonthYear(unixTimeEnd) + ", " + formatTime(unixTimeEnd)
            else
                formatDayMonthYear(unixTimeStart)
        }
    }

    /**
     * A new formatter is built per call. withZone converts the instant of a ZonedDateTime into the
     * configured zone, so a value carrying another zone prints that zone's wall-clock time.
     */
    private fun formatWithPattern(
        dateTime: ZonedDateTime,
        pattern: String
    ): String {
        return java.time.format.DateTimeFormatter.ofPattern(pattern).withLocale(locale)
            .withZone(getZoneId()).format(dateTime)
    }

    /**
     * LocalDate has no instant or zone, so no zone is applied and the date prints as given.
     */
    private fun formatLocalDateWithPattern(
        dateTime: LocalDate,
        pattern: String
    ): String {
        return java.time.format.DateTimeFormatter.ofPattern(pattern).withLocale(locale)
            .format(dateTime)
    }

    /**
     * LocalDate carries no instant, so the zone override does not shift the printed date.
     */
    private fun formatLocalDateWithStyle(dateTime: LocalDate, formatStyle: FormatStyle): String {
        return java.time.format.DateTimeFormatter.ofLocalizedDate(formatStyle).withLocale(locale)
            .withZone(getZoneId()).format(dateTime)
    }

    /**
     * Localized date style, after converting to the configured zone like formatWithPattern.
     */
    private fun formatZonedDate(dateTime: ZonedDateTime, formatStyle: FormatStyle): String {
        return java.time.format.DateTimeFormatter.ofLocalizedDate(formatStyle).withLocale(locale)
            .withZone(getZoneId()).format(dateTime)
    }

    private fun formatLocalTime(
        dateTime: LocalTime,
        pattern: String
    ): String {
        return java.time.format.DateTimeFormatter.ofPattern(pattern).withLocale(locale)
            .format(dateTime)
    }

    override fun formatMonthNumber(
        dateTime: ZonedDateTime
    ): String {
        return formatWithPattern(dateTime, "M")
    }

    override fun formatTime(
        dateTime: ZonedDateTime
    ): String {
        // 24-hour clock with two-digit hour, for example 09:05.
        return formatWithPattern(dateTime, "HH:mm")
    }

    fun formatWeekOfYear(dateTime: ZonedDateTime): String {
        // The week label resource is wrapped in single quotes so the pattern prints it literally,
        // followed by the locale's week-of-year number. isSameWeek uses the result as a comparison
        // key.
        return formatWithPattern(dateTime, String.format("'%s' w", resProvider.getString(R.string.time_format_week, ), ))
    }

    /**
     * "w" uses the week rules of the current locale, so the first day of the week and week one can
     * differ between locales.
     */
    override fun formatWeekOfYearNumber(dateTime: ZonedDateTime): String {
        return formatWithPattern(dateTime, "w")
    }

    override fun formatWeekdayShort(dateTime: ZonedDateTime): String {
        return formatWithPattern(dateTime, "E")
    }

    override fun formatLocalDate(dateTime: LocalDate): String {
        return formatLocalDateWithPattern(dateTime, "dd. MMMM")
    }

    override fun formatInstantDate(instant: Instant): String {
        val unixTimeAtClientTimeZone = instant.atZone(getZoneId())
        return formatZonedDate(unixTimeAtClientTimeZone, FormatStyle.MEDIUM)
    }

    /**
     * Shows only the time when the instant falls on today's date in the configured zone; any other
     * day shows day and abbreviated month instead.
     */
    override fun formatInstantTime(dateTime: Instant): String {
        val zone = getZoneId()
        val today = ZonedDateTime.now(zone)
        val date = dateTime.atZone(zone)

        return if (date.toLocalDate() == today.toLocalDate()) {
            formatWithPattern(date, "HH:mm")
        } else {
            formatWithPattern(date, "dd. MMM")
        }
    }

    /**
     * Sub-day periods show the point's date and time, a week shows its month-day-year, a month
     * shows the clipped week slice, a year its month and year, and overall just the year. The when
     * has no else branch, so a new Timeperiod value needs a branch here.
     */
    override fun formatForMonitorSelectedChartValue(
        dateTime: ZonedDateTime,
        timePeriod: Timeperiod,
        selectedFrom: ZonedDateTime?,
        selectedTo: ZonedDateTime?
    ): String {
        return when (timePeriod) {
            Timeperiod.DAY, Timeperiod.HOUR, Timeperiod.THREE_HOURS, Timeperiod.DAY_5_MIN, Timeperiod.DAY_15_MIN -> {
                "${formatDayMonthYear(dateTime)}, ${formatTime(dateTime)}"
            }

            Timeperiod.WEEK -> formatMonthDayYear(dateTime)
            Timeperiod.MONTH -> formatMonthRange(dateTime, selectedFrom, selectedTo)
            Timeperiod.YEAR -> formatMonthYear(dateTime)
            Timeperiod.OVERALL -> formatYear(dateTime)
        }
    }

    /**
     * Compares formatted dd.MM.yyyy strings, so both values are first converted to the configured
     * zone and compared by calendar day there.
     */
    override fun isSameDay(date1: ZonedDateTime, date2: ZonedDateTime): Boolean {
        return formatDayMonthYear(date1) == formatDayMonthYear(date2)

    }

    /**
     * Also requires the same month, so two days of one week that straddle a month boundary count
     * as different weeks.
     */
    override fun isSameWeek(date1: ZonedDateTime, date2: ZonedDateTime): Boolean {
        return (formatWeekOfYear(date1) == formatWeekOfYear(date2) && isSameMonth(
            date1,
            date2
        ))
    }

    /**
     * Uses each value's own zone, unlike isSameDay, which converts to the configured zone first.
     */
    override fun isSameYear(date1: ZonedDateTime, date2: ZonedDateTime): Boolean {
        return (date1.year == date2.year)
    }

    override fun isSameMonth(date1: ZonedDateTime, date2: ZonedDateTime): Boolean {
        return isSameYear(date1, date2) && (date1.month == date2.month)
    }

    override fun formatLocalDateShort(dateTime: LocalDate): String {
        return formatLocalDateWithStyle(dateTime, FormatStyle.SHORT)
    }

    /**
     * Hour taken in the configured zone and left-padded to five characters: 9 becomes "9:00" then
     * "09:00", while 14 stays "14:00".
     */
    override fun formatInstantHour(instant: Instant): String {
        val hour = instant.atZone(getZoneId()).hour
        return "$hour:00".padStart(5, '0')
    }

    /**
     * Only DAY, WEEK, MONTH and YEAR have a start label; any other period throws
     * IllegalArgumentException.
     */
    override fun formatPeriodStart(dateTime: ZonedDateTime, timePeriod: Timeperiod): String {
        return when (timePeriod) {
            Timeperiod.DAY -> {
                formatDayMonthYear(dateTime)
            }
            Timeperiod.WEEK -> {
                formatWeekSpan(dateTime)
            }
            Timeperiod.MONTH -> {
                formatMonthYear(dateTime)
            }
            Timeperiod.YEAR -> {
                formatYear(dateTime)
            }
            else -> throw IllegalArgumentException("no DateTimeFormatter: $timePeriod")
        }
    }

    override fun formatDayMonthYear(dateTime: ZonedDateTime): String {
        return formatWithPattern(dateTime, "dd.MM.yyyy")
    }

    override fun formatDateAndTime(
        dateTime: ZonedDateTime,
        withDateTimeDivider: Boolean
    ): String {
        // Date, then " - " or a single space depending on the flag, then the time.
        return "${formatWithPattern(dateTime, "dd.MM.yyyy")}${if (withDateTimeDivider) " - " else " "}${
            formatWithPattern(
                dateTime,
                "HH:mm"
            )
        }"
    }

    override fun formatInstantWithDivider(instant: Instant, withDateTimeDivider: Boolean): String {
        val zonedDateTime = instant.atZone(getZoneId())
        return formatDateAndTime(zonedDateTime, withDateTimeDivider)
    }

    /**
     * Month and year use only the start. The else branch covers WEEK, OVERALL and any other period
     * not listed above.
     */
    override fun formatDateRange(
        timePeriod: Timeperiod,
        unixTimeStart: ZonedDateTime,
        unixTimeEnd: ZonedDateTime,
        withDateTimeDivider: Boolean
    ): String {
        return when (timePeriod) {
            Timeperiod.DAY, Timeperiod.DAY_5_MIN, Timeperiod.DAY_15_MIN -> formatDayRange(
                timePeriod,
                unixTimeStart,
                unixTimeEnd,
                withDateTimeDivider
            )

            Timeperiod.MONTH -> formatMonthYear(unixTimeStart)
            Timeperiod.YEAR -> formatYear(unixTimeStart)
            Timeperiod.HOUR, Timeperiod.THREE_HOURS -> formatHourRange(
                unixTimeStart,
                unixTimeEnd
            )

            else -> {
                // Shows one date when both fall on the same formatted day, otherwise "start -
                // end", both as dd.MM.yyyy.
                var startDate = formatDayMonthYear(unixTimeStart)
                val endDate = formatDayMonthYear(unixTimeEnd)

                if (startDate != endDate) {
                    startDate += " - $endDate"
                }

                startDate
            }

        }
    }

    /**
     * Only the start is checked for today or yesterday, so in those cases the end's date is not
     * shown even if it falls on a later day.
     */
    private fun formatHourRange(unixTimeStart: ZonedDateTime, unixTimeEnd: ZonedDateTime): String {
        val now = Instant.now().atZone(unixTimeStart.zone)

        return if (isSameDay(unixTimeStart, now)) {
            resProvider.getString(R.string.application_viewmodel_today) + ", " + formatTime(
                unixTimeStart
            ) + " - " + formatTime(unixTimeEnd)
        } else {
            val yesterday = now.minusDays(1)
            if (isSameDay(unixTimeStart, yesterday)) {
                resProvider.getString(R.string.application_viewmodel_yesterday) + ", " + formatTime(
                    unixTimeStart
                ) + " - " + formatTime(unixTimeEnd)
            } else {
                formatDayMonthYear(unixTimeStart) + ", " + formatTime(unixTimeStart) + " - " + formatDayMonthYear(
                    unixTimeEnd
                ) + ", " + formatTime(unixTimeEnd)
            }
        }
    }

    /**
     * Monday through Sunday of the week holding dateTime; the start omits the year and the end
     * carries it, e.g. "11.03-17.03.<year>".
     */
    fun formatWeekSpan(dateTime: ZonedDateTime): String {
        val unixTimeStart = getStartOfWeek(dateTime)
        // six calendar days after the start of the week
        val unixTimeEnd = unixTimeStart.plusDays(6)

        return String.format("%s-%s", formatDayMonth(unixTimeStart), formatDayMonthYear(unixTimeEnd))
    }

    fun formatMonthDayYear(dateTime: ZonedDateTime): String {
        return "${formatMonthDay(dateTime)}, ${formatYear(dateTime)}"
    }

    fun formatMonthDay(dateTime: ZonedDateTime): String {
        return "${formatMonthName(dateTime)} ${formatDayOfMonth(dateTime)}"
    }

    fun formatMonthName(dateTime: ZonedDateTime): String {
        return formatWithPattern(dateTime, "MMMM")
    }



    fun formatDayOfMonth(dateTime: ZonedDateTime): String {
        return formatWithPattern(dateTime, "dd")
    }

    /**
     * Takes the Monday-to-Sunday week of dateTime, clips it to the month by getIntervalStart and
     * getIntervalEnd, then to the selection when both bounds are set. Example with no selection:
     * dateTime on the 2nd, Monday on the 29th of the prior month, Sunday on the 4th, so the start
     * becomes the 1st and, in one month, the result is "<month> 01-04, <year>".
     */
    fun formatMonthRange(
        dateTime: ZonedDateTime,
        selectedFrom: ZonedDateTime?,
        selectedTo: ZonedDateTime?
    ): String {
        var intervalStart = getIntervalStart(dateTime)
        val calculatedIntervalEnd = getIntervalEnd(dateTime, selectedTo)
        // With only one selection bound given, neither clip here applies; getIntervalEnd still
        // honours a lone selectedTo.
        val intervalEnd = if (selectedFrom != null && selectedTo != null) {
            if (intervalStart < selectedFrom) {
                intervalStart = selectedFrom
            }
            // The end is the earlier of selectedTo and the calculated end.
            if (selectedTo >= calculatedIntervalEnd) calculatedIntervalEnd else selectedTo
        } else {
            calculatedIntervalEnd
        }

        if (intervalStart == intervalEnd) {
            return "${formatMonthDay(intervalStart)}, ${formatYear(intervalStart)}"
        }
        return if (intervalStart.month != intervalEnd.month && intervalStart.year == intervalEnd.year) { // month not matching but year matching
            "${formatMonthDay(intervalStart)} - ${formatMonthDay(intervalEnd)}, ${formatYear(intervalStart)}"
        } else if(intervalStart.month != intervalEnd.month && intervalStart.year != intervalEnd.year) { // month and year not matching
            "${formatDateShort(intervalStart)} - ${formatDateShort(intervalEnd)} "
        }else {
            "${formatMonthDay(intervalStart)}-${formatDayOfMonth(intervalEnd)}, ${formatYear(intervalStart)}"
        }
    }

    /**
     * Same clipping as formatMonthRange, but prints only two-digit days with trailing dots, such
     * as "01.-04." or "05." for a single day.
     */
    override fun getCalendarWeekDates(
        dateTime: ZonedDateTime,
        selectedFrom: ZonedDateTime?,
        selectedTo: ZonedDateTime?
    ): String {
        var intervalStart = getIntervalStart(dateTime)
        val calculatedIntervalEnd = getIntervalEnd(dateTime, selectedTo)
        val intervalEnd = if (selectedFrom != null && selectedTo != null) {
            if (intervalStart < selectedFrom) {
                intervalStart = selectedFrom
            }
            if (selectedTo >= calculatedIntervalEnd) calculatedIntervalEnd else selectedTo
        } else {
            calculatedIntervalEnd
        }

        return if (intervalStart == intervalEnd) {
            "${formatDayOfMonth(intervalStart)}."
        } else {
            "${formatDayOfMonth(intervalStart)}.-${formatDayOfMonth(intervalEnd)}."
        }

    }

    /**
     * Both ends of the inclusive range are printed as HH:mm; LocalTime gets no zone conversion.
     */
    override fun formatTimeRange(range: ClosedRange<LocalTime>): String {
        return "${formatLocalTime(range.start, "HH:mm")} - ${formatLocalTime(range.endInclusive, "HH:mm")}"
    }

    /**
     * If the week's Monday lies in an earlier month or year than dateTime, the start is the 1st of
     * dateTime's month, keeping its time of day. The year test covers January: Monday in December
     * has a larger month value but an earlier year.
     */
    fun getIntervalStart(dateTime: ZonedDateTime): ZonedDateTime {
        val unixTimeStart = getStartOfWeek(dateTime)

        return if (unixTimeStart.month < dateTime.month || unixTimeStart.year < dateTime.year) {
            dateTime.withDayOfMonth(1)
        } else {
            unixTimeStart
        }
    }

    /**
     * Blocks the calling thread on the suspending use case. Every formatting path calls this, so
     * each formatted string performs the lookup again, twice in formatDateAndTime.
     */
    override fun getZoneId(): ZoneId {
        return runBlocking { getTimezoneUseCase() }
    }

    /**
     * The argument is epoch milliseconds.
     */
    override fun toZonedDateTime(date: Long): ZonedDateTime {
        return Instant.ofEpochMilli(date).atZone(getZoneId())
    }

    /**
     * Always Monday-based and keeps time of day and zone, while the "w" week numbers follow the
     * locale's week rules.
     */
    fun getStartOfWeek(dateTime: ZonedDateTime): ZonedDateTime {
        return dateTime.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
    }

    /**
     * Sunday of dateTime's week, cut back to selectedTo when that is earlier. With no selection, a
     * Sunday in a later month or year is cut back to the last day of dateTime's month. Example:
     * Thursday the 30th of a 30-day month with Sunday on the 3rd gives the 30th.
     */
    fun getIntervalEnd(
        dateTime: ZonedDateTime,
        selectedTo: ZonedDateTime?
    ): ZonedDateTime {
        // six calendar days after the start of the week
        val calculatedIntervalEnd = getStartOfWeek(dateTime).plusDays(6)

        // check if period exceeds real month
        return if (selectedTo != null && calculatedIntervalEnd > selectedTo) {
            selectedTo
        } else if (selectedTo == null && (calculatedIntervalEnd.month > dateTime.month || calculatedIntervalEnd.year > dateTime.year)) {
            // The leap-year flag makes February 29 days in leap years.
            dateTime.withDayOfMonth(dateTime.month.length(dateTime.toLocalDate().isLeapYear))
        } else {
            calculatedIntervalEnd
        }
    }

    fun formatMonthYear(dateTime: ZonedDateTime): String {
        return formatWithPattern(dateTime, "MMMM yyyy")
    }

    /**
     * "yyyy" is the year-of-era.
     */
    override fun formatYear(dateTime: ZonedDateTime): String {
        return formatWithPattern(dateTime, "yyyy")
    }

    override fun formatDateShort(dateTime: ZonedDateTime): String {
        return formatWithPattern(dateTime, "dd.MM.yyyy")
    }

    fun formatDayMonth(dateTime: ZonedDateTime): String {
        return formatWithPattern(dateTime, "dd.MM")
    }

    override fun formatHourMinute(dateTime: ZonedDateTime): String {
        return "${formatDayMonthYear(dateTime)} - ${formatWithPattern(dateTime, "HH:mm")}"
    }

    /**
     * month is 1-based and shifted to Calendar's 0-based field. The day is set to 1 first so that,
     * on the 31st, setting a shorter month does not roll over into the next month.
     */
    override fun getMonthName(month: Int): String {
        val cal = Calendar.getInstance()
        cal.set(Calendar.DAY_OF_MONTH, 1)
        cal.set(Calendar.MONTH, month - 1)
        val monthName = SimpleDateFormat("MMMM", locale).format(cal.time)
        return monthName
    }



    companion object
}
