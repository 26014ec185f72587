/*
 * Turns a daily energy measurement, optionally paired with a second one, into a flower element.
 * Its labels come from the selected unit symbol and the formatted value. Its fill level relates
 * the measurement's magnitude to the largest magnitude among the day's totals. Count and
 * navigation go straight to the wrapped dashboard element. Zero detection reads the formatted
 * secondaryText, so fillLevel depends on how that text is formatted.
 */
package app.dashboard3

import dashboard.model.DashboardTodayValues
import app.dashboard3.FlowerElement.FlowerElementHelpers.isZeroValue
import app.energy.EnergyLabelFormatter
import app.measurement.Measurement
import app.measurement.MeasurementFormatter
import app.measurement.MeasurementUtils.Companion.absolute
import app.measurement.MeasurementUtils.Companion.maxOf
import app.measurement.MeasurementUtils.Companion.ratio
import energy.unit.EnergyUnit

/**
 * A FlowerElement implementation that can handle two Measurements.
 *
 * @property navigationCallback Called with the dashboard element on navigation.
 */
class DualMeasurementFlower(
    private val measurementFormatter: EnergyLabelFormatter,
    private var dashboardFlowerElement: DashboardFlowerElement,
    private val measurement: Measurement<EnergyUnit>,
    private var dashboardValues: DashboardTodayValues,
    val navigationCallback: (DashboardFlowerElement) -> Unit,
    private val secondMeasurement: Measurement<EnergyUnit>? = null,
    private val isBidirectional: Boolean = false,
    override val valueSubtitleRes: Int? = null
) : FlowerElement {

    private val valueFormatter: MeasurementFormatter = MeasurementFormatter()

    /**
     * The unit and precision are selected once, at construction, and every later label uses this
     * selection rather than the raw measurement.
     */
    private val circleMeasurement = measurementFormatter.selectEnergyMeasurement(measurement)

    override val count: Int
        get() = dashboardFlowerElement.currentValue

    override val fillLevel: Double
        get() = if (isZero()) {
            0.0
        } else {
            with(buildCombinedMeasurement()) {
                // Inside with, this is the combined maximum, so ratio receives the element's
                // magnitude and the largest daily magnitude, for example 3 kWh against 12 kWh.
                ratio(absolute(measurement), this)
            }
        }

    override val dashboardElement: DashboardFlowerElement
        get() = dashboardFlowerElement

    override fun navigate() = navigationCallback(dashboardFlowerElement)

    private fun buildCombinedMeasurement(): Measurement<EnergyUnit> {
        val measurements = mutableListOf(
            dashboardValues.generation,
            dashboardValues.consumption,
            dashboardValues.batteryCharging,
            dashboardValues.toGrid,
            dashboardValues.netGrid)

        // Privorio is optional and only compared when present.
        dashboardValues.privorio?.let { privorio -> measurements.add(privorio) }

        // Magnitudes are compared, so a value of -8 outranks a positive 5 when the maximum is
        // picked.
        return maxOf(measurements.map { absolute(it) })
    }

    override val primaryText: String
        get() = circleMeasurement.measurement.unit.symbol

    /**
     * With a second measurement, each value is formatted at its own selected precision and the two
     * are joined by a slash, and their signs are kept. Without one, only the first value is shown,
     * as an absolute value.
     */
    override val secondaryText: String
        get() = secondMeasurement?.let { second ->
            val secondCircleMeasurement = measurementFormatter.selectEnergyMeasurement(second)
            "${valueFormatter.format(circleMeasurement.measurement, circleMeasurement.decimalPlaces)}/${valueFormatter.format(secondCircleMeasurement.measurement, secondCircleMeasurement.decimalPlaces)}"
        } ?: valueFormatter.format(absolute(circleMeasurement.measurement), circleMeasurement.decimalPlaces)

    /**
     * Checks if this is a zero value.
     */
    fun isZero(): Boolean = isZeroValue()
}
