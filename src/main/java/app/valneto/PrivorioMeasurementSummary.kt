package app.valneto

/**
 * Contains measurements together with their total.
 *
 * @param measurements a list of [PrivorioMeasurement]
 * @param total the total value of all measurements.
 */
data class PrivorioMeasurementSummary(
    /** The list of all measurements. */
    val measurements: List<PrivorioMeasurement>,
    /** The total value of all measurements. */
    val total: Float,
)
