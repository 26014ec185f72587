/*
 * Enumerates time ranges. Each range has a default measurement step and a qualifier string that
 * related ranges share, such as "HOUR" for both HOUR and THREE_HOURS. Companion helpers group the
 * day-based entries.
 */
package com.bradefen.utils

import java.time.Duration
import java.time.Period
import java.time.temporal.TemporalAmount

enum class Timeperiod(
    val period: TemporalAmount?,
    val defaultMeasurementDuration: TemporalAmount?,
    val qualifier: String
) {
    HOUR(Duration.ofHours(1), Duration.ofMinutes(5), "HOUR"),
    THREE_HOURS(Duration.ofHours(3), Duration.ofMinutes(5), "HOUR"),

    /**
     * DAY_5_MIN and DAY_15_MIN span Duration.ofDays(1), which is exactly 24 hours. DAY uses
     * Period.ofDays(1), a calendar day that can differ across daylight-saving changes.
     */
    DAY_5_MIN(Duration.ofDays(1), Duration.ofMinutes(5), "DAY"),
    DAY_15_MIN(Duration.ofDays(1), Duration.ofMinutes(15), "DAY"),

    DAY(Period.ofDays(1), Duration.ofHours(1), "DAY"),

    WEEK(Period.ofWeeks(1), Period.ofDays(1), "WEEK"),
    MONTH(Period.ofMonths(1), Period.ofWeeks(1), "MONTH"),
    YEAR(Period.ofYears(1), Period.ofMonths(1), "YEAR"),
    /**
     * OVERALL has neither a span nor a step, so callers must handle both nulls.
     */
    OVERALL(null, null, "OVERALL")
    ;

    companion object {
        /**
         * As a member extension of the companion, isDayPeriod can be called only where the
         * companion is a receiver; isDayBased wraps it for other callers.
         */
        fun Timeperiod.isDayPeriod(): Boolean {
            return listOf(DAY, DAY_5_MIN, DAY_15_MIN).contains(this)
        }

        fun isDayBased(timeperiod: Timeperiod): Boolean = timeperiod.isDayPeriod()

        /**
         * The periods whose charts scroll through time; the lowest date one of them shows is the
         * date the others synchronise to.
         */
        fun isLowestVisible(timeperiod: Timeperiod): Boolean =
            timeperiod == HOUR || timeperiod == THREE_HOURS || timeperiod.isDayPeriod()
    }
}
