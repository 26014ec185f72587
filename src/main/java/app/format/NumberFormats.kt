package app.format

import app.measurement.Measurement
import java.text.NumberFormat

/**
 * Number formats with a fixed count of decimal places, rounding half up and without grouping.
 */
object NumberFormats {
    fun getFormat(decimalPlaces: Int = 0): NumberFormat = Measurement.newFixedFormat(decimalPlaces)
}
