package app.measurements

import energy.measurement.Measurement

/**
 * Snapshot of measurements.
 */
sealed class MeasurementsSnapshot(open val measurements : List<Measurement>, open val isV4: Boolean) {

    /**
     * Snapshot where the same system currently under scope is part of the snapshot.
     */
    data class CacheExtended(override val measurements: List<Measurement>, override val isV4: Boolean) : MeasurementsSnapshot(measurements, isV4)

    /**
     * Snapshot where the system currently under scope is not part of the snapshot.
     */
    data class SystemChanged(override val measurements: List<Measurement>, override val isV4: Boolean) : MeasurementsSnapshot(measurements, isV4)

    /**
     * Snapshot where the cache was wiped.
     */
    data class CacheWiped(override val measurements: List<Measurement>, override val isV4: Boolean) : MeasurementsSnapshot(measurements, isV4)
}
