/*
 * Turns a live power measurement into a flower element, labelled with the selected unit symbol and
 * the absolute formatted value. It fills by the value's magnitude against the largest current
 * flow. When the wrapped dashboard element is bidirectional, creating this object writes a
 * direction into that element, derived from the value's sign. Count and navigation go to the
 * wrapped element, and fillLevel depends on secondaryText through the zero check.
 */
package app.dashboard3

import dashboard.model.DashboardCurrentValues
import app.dashboard3.FlowerElement.FlowerElementHelpers.isZeroValue
import app.energy.EnergyLabelFormatter
import app.measurement.Measurement
import app.measurement.MeasurementFormatter
import app.measurement.MeasurementUtils.Companion.absolute
import app.measurement.MeasurementUtils.Companion.maxOf
import app.measurement.MeasurementUtils.Companion.ratio
import energy.unit.PowerUnit

/**
 * A FlowerElement implementation for a single power Measurement.
 *
 * @property navigationCallback Called with the dashboard element on navigation.
 */
class SingleMeasurementFlower(
    private val measurementFormatter: EnergyLabelFormatter,
    private var dashboardFlowerElement: DashboardFlowerElement,
    private val measurement: Measurement<PowerUnit>,
    private var dashboardValues: DashboardCurrentValues,
    val navigationCallback: (DashboardFlowerElement) -> Unit,
    private val isBidirectional: Boolean = false,
    override val valueSubtitleRes: Int? = null
) : FlowerElement {

    private val valueFormatter = MeasurementFormatter()

    /**
     * Property initializers run in declaration order, so this value exists before the init block
     * below calls calculateDirection. Moving it beneath init would leave it unset at that point.
     */
    private val circleMeasurement = measurementFormatter.selectPowerMeasurement(measurement)

    override val count: Int
        get() = dashboardFlowerElement.currentValue

    override val fillLevel: Double
        get() = if (isZero()) {
            0.0
        } else {
            with(buildCombinedMeasurement()) {
                ratio(absolute(measurement), this)
            }
        }

    override val dashboardElement: DashboardFlowerElement
        get() = dashboardFlowerElement

    override fun navigate() = navigationCallback(dashboardFlowerElement)

    init {
        // Only bidirectional elements get a computed direction, and all other elements keep
        // whatever direction they already had.
        if (dashboardFlowerElement.isBidirectional) {
            dashboardFlowerElement.direction = calculateDirection()
        }
    }

    private fun calculateDirection(): CenterDirection {
        // The formatted-zero test runs before the sign test, so a value that displays as zero
        // gives NONE instead of a direction.
        return when {
            valueFormatter.isFormattedZero(
                circleMeasurement.measurement,
                circleMeasurement.decimalPlaces
            ) -> CenterDirection.NONE
            // A positive value points away from the center, and anything else that isn't zero,
            // such as -1.5, gives TO_CENTER.
            circleMeasurement.measurement.value > 0 -> CenterDirection.FROM_CENTER
            else -> CenterDirection.TO_CENTER
        }
    }

    /**
     * Largest magnitude among the current flows. Privorio joins only when present.
     */
    private fun buildCombinedMeasurement(): Measurement<PowerUnit> {
        // Unlike the daily variant, this list has no toGrid entry, so only these four flows are
        // compared, plus privorio when it is non-null.
        val measurements = mutableListOf(
            dashboardValues.generation,
            dashboardValues.consumption,
            dashboardValues.batteryCharging,
            dashboardValues.netGrid)
        dashboardValues.privorio?.let { privorio -> measurements.add(privorio) }

        return maxOf(measurements.map { absolute(it) })
    }

    override val primaryText: String
        get() = circleMeasurement.measurement.unit.symbol

    /**
     * The sign is dropped here, so for bidirectional elements the computed CenterDirection is what
     * shows the flow's direction.
     */
    override val secondaryText: String
        get() = valueFormatter.format(absolute(circleMeasurement.measurement), circleMeasurement.decimalPlaces)

    /**
     * Checks if this is a zero value.
     */
    fun isZero(): Boolean = isZeroValue()
}
