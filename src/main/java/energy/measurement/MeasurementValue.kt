package energy.measurement

import java.time.Duration

data class MeasurementValue(val energyInKwh: Double?, val duration: Duration) {

    constructor(
        energyInKwh: Double?,
        durationInSeconds: Long,
    ) : this(energyInKwh = energyInKwh, duration = Duration.ofSeconds(durationInSeconds))

    /**
     * For example, 0.5 kWh over 900 s gives 0.5 * 3600 / 900 = 2.0 kW. A zero duration gives
     * Infinity, or NaN for zero energy.
     */
    val powerInKilowatts: Double?
        get() = if (energyInKwh != null) (energyInKwh * 3600) / duration.toSeconds() else null
}
