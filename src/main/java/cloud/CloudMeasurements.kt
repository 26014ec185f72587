/*
 * Holds one snapshot of cloud energy figures, each in kilowatt-hours, together with the time it
 * was taken. The Factory companion builds such snapshots with random values, either singly or as a
 * list. Only balance can be reassigned after creation.
 */
package cloud

import app.measurement.Measurement
import energy.unit.EnergyUnit
import java.time.Instant

data class CloudMeasurements(
    val currentEnergyFlow: Measurement<EnergyUnit>,
    var balance: Measurement<EnergyUnit>,
    val inCloud: Measurement<EnergyUnit>,
    val fromCloud: Measurement<EnergyUnit>,
    val totalBalance: Measurement<EnergyUnit>,
    val date: Instant
) {
    companion object Factory {
        /**
         * A count of zero or less gives an empty list, since the range is then empty.
         */
        fun createSamples(count: Int) = (0 until count).map { createSample() }

        fun createSample() = CloudMeasurements(
            currentEnergyFlow = create(0, 50),
            balance = create(0, 50),
            inCloud = create(0, 50),
            fromCloud = create(0, 50),
            totalBalance = create(0, 50),
            date = Instant.now()
        )

        // Random kilowatt-hour value within the given range
        private fun create(
            rangeStart: Int,
            rangeEnd: Int
        ) = Measurement((rangeStart..rangeEnd).random().toDouble(), EnergyUnit.KILO_WATT_HOUR)
    }
}
