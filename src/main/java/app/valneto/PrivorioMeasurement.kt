/*
 * Pairs a timestamp with a privorio value and reports that value's duration as its own to satisfy
 * Timed.
 */
package app.valneto

import energy.measurement.MeasurementValue
import energy.measurement.Timed
import java.time.Duration
import java.time.Instant

/** Contains the privorio measurement for a single timestamp. */
data class PrivorioMeasurement(
    override val timestamp: Instant,
    /** The privorio measurement. */
    val privorio: MeasurementValue,
) : Timed {
    override val duration: Duration
        get() = privorio.duration

    companion object {
        fun create(
            timestamp: Instant,
            duration: Duration,
        ): PrivorioMeasurement {
            // Passes null and the duration in whole seconds, with any fraction cut off, so a 90.5
            // s duration becomes 90.
            return PrivorioMeasurement(
                timestamp = timestamp,
                privorio = MeasurementValue(null, duration.toSeconds()),
            )
        }
    }
}
