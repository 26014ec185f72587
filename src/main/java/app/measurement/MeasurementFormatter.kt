/*
 * Formats measurements as plain numbers, delegating to Measurement or to a local HALF_UP format
 * without grouping.
 */
package app.measurement

import app.units.Unit
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat

class MeasurementFormatter {

    private fun createFormat(decimalPlaces: Int): NumberFormat {
        val format = DecimalFormat()
        format.isGroupingUsed = false
        format.roundingMode = RoundingMode.HALF_UP
        format.minimumFractionDigits = decimalPlaces
        format.maximumFractionDigits = decimalPlaces
        return format
    }

    fun format(measurement: Measurement<*>, decimalPlaces: Int): String =
        measurement.formatNumber(
            decimalPlaces
        )

    /**
     * Counts the characters of the absolute value rounded to an integer, e.g. -12.6 formats as 13,
     * giving 2.
     */
    fun <T : Unit> formattedLength(measurement: Measurement<T>): Int = createFormat(0)
        .format(MeasurementUtils.absolute(measurement).value)
        .length

    /**
     * True when the absolute value rounds to zero, e.g. -0.004 at two places gives 0.00, matching
     * the formatted zero.
     */
    fun <T : Unit> isFormattedZero(measurement: Measurement<T>, decimalPlaces: Int): Boolean =
        createFormat(decimalPlaces).format(0L) == format(
            MeasurementUtils.absolute(measurement),
            decimalPlaces
        )
}
