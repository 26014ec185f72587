/*
 * Shorthand constructors for measurements in dimensionless carbon, watt and watt-hour units; each
 * simply calls the Measurement constructor with a fixed unit.
 */
package app.measurement

import app.units.CarbonUnit
import energy.unit.EnergyUnit
import energy.unit.PowerUnit

class MeasurementFactory {

    companion object {
        fun ofDimensionless(value: Double): Measurement<CarbonUnit> =
            Measurement(value, CarbonUnit)

        fun ofWatt(value: Double): Measurement<PowerUnit> =
            Measurement(value, PowerUnit.WATT)

        fun ofWattHour(value: Double): Measurement<EnergyUnit> =
            Measurement(value, EnergyUnit.WATT_HOUR)

        private val zeroWatt = ofWatt(0.0)
    }
}
