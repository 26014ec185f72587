/*
 * Formats an axis value, read as seconds since midnight, as a clock time with the given formatter.
 * Values are clamped to 0–86399, so anything outside shows as midnight or the last second.
 */
package com.bradefen.ui.commonViews.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class TimeOfDayAxisFormatter(
    private val formatter: DateTimeFormatter
) : ValueFormatter() {
    companion object {
        private val SECONDS_OF_DAY_RANGE = LocalTime.MIN.toSecondOfDay()..LocalTime.MAX.toSecondOfDay()
    }

    override fun getFormattedValue(value: Float): String {
        // The fraction is truncated: 3600.9 becomes 3600, which is 01:00 with an hour-and-minute
        // pattern.
        val seconds = value.toInt()
            .coerceIn(SECONDS_OF_DAY_RANGE)
            .toLong()
        val formattedTime = LocalTime.ofSecondOfDay(seconds)
            .format(formatter)

        // Any value that formats exactly to "23:59", such as the 86399 end-of-day entry under an
        // hour-and-minute pattern, gets no label.
        return if (formattedTime == "23:59") "" else formattedTime
    }
}
