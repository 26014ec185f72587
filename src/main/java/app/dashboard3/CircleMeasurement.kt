package app.dashboard3

import app.measurement.Measurement

/**
 * A data class representing a measurement for displaying in a circle,
 * with control over how many decimal places to show.
 *
 * @property measurement The measurement to be displayed
 * @property decimalPlaces The number of decimal places to show when displaying the measurement
 */
data class CircleMeasurement(
    val measurement: Measurement<*>,
    val decimalPlaces: Int
)
