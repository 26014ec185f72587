/*
 * Wraps a numeric value with a unit, clamping it through the unit's limiter on construction, and
 * provides conversion, comparison and locale-dependent text formatting. Conversions scale by the
 * ratio of unit factors and build a new instance, so converted values are limited again. Equality
 * and ordering both convert the other measurement into this one's unit first.
 */
package app.measurement

import app.energy.ValueLimiter
import logging.Logger
import app.units.Unit
import numbers.ProgressConverter
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.MissingFormatArgumentException

class Measurement<T : Unit>(value: Double, val unit: T) :
    Comparable<Measurement<T>> {

    companion object {

        /**
         * All three formats disable grouping and round HALF_UP, so 2.5 with zero decimals prints
         * 3; decimal separators follow the default locale.
         */
        fun newFormat(): NumberFormat =
            DecimalFormat().apply {
                isGroupingUsed = false
                roundingMode = RoundingMode.HALF_UP
            }

        fun newFixedFormat(decimalPlaces: Int): NumberFormat =
            DecimalFormat().apply {
                isGroupingUsed = false
                roundingMode = RoundingMode.HALF_UP
                minimumFractionDigits = decimalPlaces
                maximumFractionDigits = decimalPlaces
            }

        fun newRangeFormat(minDecimalPlaces: Int, maxDecimalPlaces: Int): NumberFormat =
            DecimalFormat().apply {
                isGroupingUsed = false
                roundingMode = RoundingMode.HALF_UP
                minimumFractionDigits = minDecimalPlaces
                maximumFractionDigits = maxDecimalPlaces
            }
    }

    /**
     * The stored value is the limited one, not the raw constructor argument.
     */
    val value = ValueLimiter.limitByUnit(value, unit)

    val unitFactor: Double
        get() = unit.factor

    val normalizedValue: Double get() = ProgressConverter.normalize(value)

    fun formatWithUnit(decimalPlaces: Int = 0): String = formatWithUnitRange(
        decimalPlaces,
        decimalPlaces
    )

    fun formatWithUnitRange(minDecimalPlaces: Int, maxDecimalPlaces: Int): String {
        val numberString: String = formatValue(minDecimalPlaces, maxDecimalPlaces)
        // If formatting fails for a missing argument, the error is logged and a dash is returned
        // instead.
        return try {
            String.format("%s %s", numberString, unit.symbol)
        } catch (e: MissingFormatArgumentException) {
            Logger.d(e)
            "-"
        }
    }

    private fun formatValue(minDecimalPlaces: Int, maxDecimalPlaces: Int): String {
        val format = newRangeFormat(minDecimalPlaces, maxDecimalPlaces)
        return format.format(value)
    }

    fun formatNumber(decimalPlaces: Int = 0): String =
        newRangeFormat(decimalPlaces, decimalPlaces)
            .format(value)

    /**
     * Equal only when the unit classes match and the converted values compare as zero.
     */
    override fun equals(other: Any?): Boolean =
        (this === other) || (
                other is Measurement<*> &&
                        this.unit::class.java.isInstance(other.unit) &&
                        this.compareTo(@Suppress("UNCHECKED_CAST")
                        (other as Measurement<T>)) == 0
                )

    /**
     * Compares raw values after converting other into this unit, so 1 at factor 1000 equals 1000
     * at factor 1.
     */
    override operator fun compareTo(other: Measurement<T>): Int =
        this.value.compareTo(other.valueIn(this.unit))

    override fun hashCode(): Int {
        // Measurements in different units of one class can be equal, so only the unit class is hashed.
        var result = 17
        result = 31 * result + unit::class.java.hashCode()
        return result
    }

    /**
     * Example: 2.0 in a unit of factor 1000 converted to a unit of factor 1 gives (1000 / 1) * 2.0
     * = 2000.0.
     */
    fun convertTo(unit: T): Measurement<T> =
        Measurement((this.unit.factor / unit.factor) * this.value, unit)

    fun getValueInUnit(unit: T): Double =
        ProgressConverter.normalize(valueIn(unit))

    fun valueIn(unit: T): Double = this.convertTo(unit).value

    fun formatAsDiameter(decimalPlaces: Int = 0): String = String.format(
        "%s \u00f8", formatNumber(decimalPlaces)
    )

    override fun toString(): String = "Measurement{ ${formatWithUnit()} }"
}
