/*
 * Static helpers for ratios, differences, absolute values and maxima of same-typed measurements,
 * which account for differing unit factors through conversion or factor ratios.
 */
package app.measurement

import app.units.Unit
import java.util.Collections
import kotlin.math.abs

class MeasurementUtils {

    companion object {
        /**
         * Returns 0.0 when the base value is zero; otherwise e.g. 500 at factor 1 against 1 at
         * factor 1000 gives 0.001 * 500 = 0.5.
         */
        fun <T : Unit> ratio(
            measurement: Measurement<T>,
            basicMeasurement: Measurement<T>,
        ): Double {
            return if (basicMeasurement.value == 0.0) {
                0.0
            } else {
                val unitProportion = measurement.unitFactor / basicMeasurement.unitFactor
                val proportion = measurement.value / basicMeasurement.value
                unitProportion * proportion
            }
        }

        /**
         * The result keeps the left unit; the right value is converted into it before subtracting.
         */
        fun <T : Unit> subtract(
            leftMeasurement: Measurement<T>,
            rightMeasurement: Measurement<T>,
        ): Measurement<T> {
            val valueInUnit = rightMeasurement.valueIn(leftMeasurement.unit)
            val diffValue = leftMeasurement.value - valueInUnit
            return Measurement(diffValue, leftMeasurement.unit)
        }

        fun <T : Unit> absolute(measurement: Measurement<T>): Measurement<T> =
            if (measurement.value >= 0.0) {
                measurement
            } else {
                Measurement(abs(measurement.value), measurement.unit)
            }

        /**
         * An empty list fails require; larger lists use compareTo, which converts units.
         */
        fun <T : Unit> maxOf(measurements: List<Measurement<T>>): Measurement<T> {
            require(measurements.isNotEmpty()) {
                "Es muss mindestens eine Messung übergeben werden."
            }
            return if (measurements.size == 1) {
                measurements[0]
            } else {
                Collections.max(measurements)
            }
        }
    }
}
