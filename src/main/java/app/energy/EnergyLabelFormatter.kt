/*
 * Turns energy, power, cost and carbon measurements into display values and label strings. The
 * unit choice depends on the energy unit setting, which is read from EnergyUnitReader on each use.
 * When that setting is not kWh, energy shows in Wh and power in W, with no decimals. When it is
 * kWh, values convert to kWh or kW, and the number of decimals depends on the formatted length of
 * the converted value. The select methods return CircleMeasurement values, while the pair methods
 * return (number, unit symbol) pairs that the text and label methods join or cut down.
 */
package app.energy

import app.dashboard3.CircleMeasurement
import app.measurement.Measurement
import app.measurement.MeasurementFormatter
import app.settings.EnergyUnitReader
import app.units.CarbonUnit
import app.units.CostUnit
import energy.unit.EnergyUnit
import energy.unit.PowerUnit
import kotlin.math.roundToInt

class EnergyLabelFormatter(private val getUnitEnergyUseCase: EnergyUnitReader) {

    /**
     * Used only for the formatted length of a converted value, which decides between one and zero
     * decimal places below.
     */
    private val digitCounter = MeasurementFormatter()

    /**
     * The getter calls the reader on every access rather than caching the value, so a changed
     * setting applies on the next call.
     */
    private val currentEnergyUnit: EnergyUnit
        get() = getUnitEnergyUseCase.getEnergyUnit()

    /**
     * Outside kWh mode the original measurement and unit are kept with no decimals. In kWh mode a
     * converted value whose formatted length is 2 gets one decimal place, and a length of 3 or
     * more gets none.
     */
    fun selectEnergyMeasurement(measurement: Measurement<EnergyUnit>): CircleMeasurement {
        val kilowattHour = EnergyUnit.KILO_WATT_HOUR
        val converted = measurement.convertTo(kilowattHour)
        val digits = digitCounter.formattedLength(converted)

        return when {
            currentEnergyUnit != kilowattHour -> CircleMeasurement(
                measurement = measurement,
                decimalPlaces = 0,
            )

            digits < 3 -> CircleMeasurement(
                measurement = converted,
                decimalPlaces = 1,
            )

            else -> CircleMeasurement(
                measurement = converted,
                decimalPlaces = 0,
            )
        }
    }

    /**
     * Works like selectEnergyMeasurement but in kW. Setting defaultMeasurementOnly to true skips
     * the setting check, so the kW form is chosen whatever the energy unit setting is.
     */
    fun selectPowerMeasurement(
        measurement: Measurement<PowerUnit>,
        defaultMeasurementOnly: Boolean = false,
    ): CircleMeasurement {
        val kiloWatt = PowerUnit.KILO_WATT
        val converted = measurement.convertTo(kiloWatt)
        val digits = digitCounter.formattedLength(converted)

        return when {
            currentEnergyUnit != EnergyUnit.KILO_WATT_HOUR && !defaultMeasurementOnly -> CircleMeasurement(
                measurement = measurement,
                decimalPlaces = 0,
            )

            digits < 3 -> CircleMeasurement(
                measurement = converted,
                decimalPlaces = 1,
            )

            else -> CircleMeasurement(
                measurement = converted,
                decimalPlaces = 0,
            )
        }
    }

    /**
     * The number and the unit symbol are joined with a single space.
     */
    fun energyDisplayText(measurement: Measurement<EnergyUnit>): String =
        resolveEnergyUnitPair(measurement).let { "${it.first} ${it.second}" }

    /**
     * Returns only the number part of the pair, not the unit symbol.
     */
    fun energyUnitLabel(measurement: Measurement<EnergyUnit>): String =
        resolveEnergyUnitPair(measurement).first

    /**
     * Rounds to the nearest whole number with roundToInt and appends the symbol with no space.
     * roundToInt throws for a NaN value.
     */
    fun formatCostValue(measurement: Measurement<CostUnit>): String =
        "${measurement.value.roundToInt()}${CostUnit.symbol}"

    fun formatCarbonValue(measurement: Measurement<CarbonUnit>): String =
        "${measurement.value.roundToInt()}${CarbonUnit.symbol}"

    /**
     * The scale comes from resolvePowerUnitPair, which counts digits on the watt value.
     */
    fun powerDisplayText(measurement: Measurement<PowerUnit>): String =
        resolvePowerUnitPair(measurement).let { "${it.first} ${it.second}" }

    /**
     * Takes the number from powerUnitPair, which decides decimals from the length of the kW value.
     */
    fun powerUnitLabel(measurement: Measurement<PowerUnit>): String =
        powerUnitPair(measurement).first

    /**
     * The kWh conversion and its length are computed first but only matter in kWh mode. In that
     * mode a length under 3 keeps one decimal, so a small kWh reading is not rounded to a whole
     * number.
     */
    fun resolveEnergyUnitPair(measurement: Measurement<EnergyUnit>): Pair<String, String> {
        val kiloWattHour = EnergyUnit.KILO_WATT_HOUR
        val converted = measurement.convertTo(kiloWattHour)
        val digits = digitCounter.formattedLength(converted)

        return when {
            currentEnergyUnit != kiloWattHour -> {
                val wattHour = EnergyUnit.WATT_HOUR
                // Converted from the original measurement, not from the kWh value.
                val whConverted = measurement.convertTo(wattHour)
                Pair(
                    first = whConverted.formatNumber(0),
                    second = wattHour.symbol,
                )
            }

            digits < 3 -> Pair(
                first = converted.formatNumber(1),
                second = kiloWattHour.symbol,
            )

            else -> Pair(
                first = converted.formatNumber(0),
                second = kiloWattHour.symbol,
            )
        }
    }

    /**
     * Returns exactly what resolveEnergyUnitPair returns.
     */
    fun energyUnitPair(measurement: Measurement<EnergyUnit>): Pair<String, String> =
        resolveEnergyUnitPair(measurement)

    /**
     * Outside kWh mode the value stays in watts with no decimals, whatever its size. Inside kWh
     * mode only large watt values move to kW.
     */
    fun resolvePowerUnitPair(measurement: Measurement<PowerUnit>): Pair<String, String> {
        val wattUnit = PowerUnit.WATT
        val wattConverted = measurement.convertTo(wattUnit)
        val digits = digitCounter.formattedLength(wattConverted)

        // Switches to kW once the watt value has more than three digits
        return when {
            currentEnergyUnit == EnergyUnit.KILO_WATT_HOUR && digits > 3 -> when {
                // A watt value of formatted length 4 or 5 is shown in kW with one decimal place. A
                // length of 6 or more falls to the branch below and is shown in kW with no
                // decimals.
                digits in 4..5 -> {
                    val kiloWatt = PowerUnit.KILO_WATT
                    val kwConverted = measurement.convertTo(kiloWatt)
                    Pair(
                        first = kwConverted.formatNumber(1),
                        second = kiloWatt.symbol,
                    )
                }

                else -> {
                    val kiloWatt = PowerUnit.KILO_WATT
                    val kwConverted = measurement.convertTo(kiloWatt)
                    Pair(
                        first = kwConverted.formatNumber(0),
                        second = kiloWatt.symbol,
                    )
                }
            }

            else -> Pair(
                first = wattConverted.formatNumber(0),
                second = wattUnit.symbol,
            )
        }
    }

    /**
     * Follows resolveEnergyUnitPair but for power: W with no decimals outside kWh mode, otherwise
     * kW, with one decimal when the kW length is under 3.
     */
    fun powerUnitPair(measurement: Measurement<PowerUnit>): Pair<String, String> {
        val kiloWatt = PowerUnit.KILO_WATT
        val converted = measurement.convertTo(kiloWatt)
        val digits = digitCounter.formattedLength(converted)

        return when {
            currentEnergyUnit != EnergyUnit.KILO_WATT_HOUR -> {
                val wattUnit = PowerUnit.WATT
                val wattConverted = measurement.convertTo(wattUnit)
                Pair(
                    first = wattConverted.formatNumber(0),
                    second = wattUnit.symbol,
                )
            }

            digits < 3 -> Pair(
                first = converted.formatNumber(1),
                second = kiloWatt.symbol,
            )

            else -> Pair(
                first = converted.formatNumber(0),
                second = kiloWatt.symbol,
            )
        }
    }

}
