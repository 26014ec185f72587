/*
 * Represents one time slot of energy readings that starts at the timestamp. The six flows plus the
 * private consumption flow are kept as kWh values that each carry a duration. The percentages are
 * plain nullable numbers. The factory gives every flow the same duration. The duration property
 * reports the duration of generation, and comparison orders measurements by timestamp alone.
 */
package energy.measurement

import java.time.Duration
import java.time.Instant

data class Measurement(
    override val timestamp: Instant,
    val generation: MeasurementValue,
    val consumption: MeasurementValue,
    val intoGrid: MeasurementValue,
    val fromGrid: MeasurementValue,
    val intoBattery: MeasurementValue,
    val fromBattery: MeasurementValue,
    val batteryLevelInPercent: Double?,
    val autarkyInPercent: Double?,
    val privorioConsumption: MeasurementValue,
) : Timed, Comparable<Measurement?> {
    /**
     * Only the duration of generation is read. The primary constructor accepts flows with
     * differing durations, and in that case the others are ignored here.
     */
    override val duration: Duration
        get() = generation.duration

    /**
     * powerInKilowatts is null exactly when energyInKwh is null, so this is true only when every
     * reading is absent.
     */
    fun isEmpty(): Boolean {
        return this.generation.powerInKilowatts == null
            && this.consumption.powerInKilowatts == null
            && this.intoGrid.powerInKilowatts == null
            && this.fromGrid.powerInKilowatts == null
            && this.intoBattery.powerInKilowatts == null
            && this.fromBattery.powerInKilowatts == null
            && this.batteryLevelInPercent == null
            && this.autarkyInPercent == null
            && this.privorioConsumption.powerInKilowatts == null
    }

    companion object Factory {
        /**
         * Omitted arguments default to null. Calling create with only the timestamp and duration
         * therefore yields a measurement for which isEmpty is true.
         */
        fun create(
            timestamp: Instant,
            duration: Duration,
            generationKwh: Double? = null,
            consumptionKwh: Double? = null,
            intoGridKwh: Double? = null,
            fromGridKwh: Double? = null,
            intoBatteryKwh: Double? = null,
            fromBatteryKwh: Double? = null,
            batteryLevelPercent: Double? = null,
            autarkyPercent: Double? = null,
            privorioConsumptionKwh: Double? = null,
        ): Measurement {
            // toSeconds drops any fraction of a second, so a duration of 1500 ms is stored as 1 s
            // in every flow.
            return Measurement(
                timestamp = timestamp,
                generation = MeasurementValue(generationKwh, duration.toSeconds()),
                consumption = MeasurementValue(consumptionKwh, duration.toSeconds()),
                intoGrid = MeasurementValue(intoGridKwh, duration.toSeconds()),
                fromGrid = MeasurementValue(fromGridKwh, duration.toSeconds()),
                intoBattery = MeasurementValue(intoBatteryKwh, duration.toSeconds()),
                fromBattery = MeasurementValue(fromBatteryKwh, duration.toSeconds()),
                batteryLevelInPercent = batteryLevelPercent,
                autarkyInPercent = autarkyPercent,
                privorioConsumption = MeasurementValue(privorioConsumptionKwh, duration.toSeconds()),
            )
        }
    }

    override operator fun compareTo(other: Measurement?): Int {
        // For a null argument this returns -1, which ranks this measurement before the null.
        if (other == null) return -1
        return timestamp.compareTo(other.timestamp)
    }
}
