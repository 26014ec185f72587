package dashboard.model

import app.measurement.Measurement
import app.measurement.MeasurementUtils
import app.units.CarbonUnit
import energy.unit.EnergyUnit

/**
 * The today's values of the dashboard.
 */
data class DashboardTodayValues(

    /**
     * Autarchy.
     */
    val autarchy: Measurement<CarbonUnit>,

    /**
     * Generation energy.
     */
    val generation: Measurement<EnergyUnit>,

    /**
     * Battery charging energy.
     */
    val batteryCharging: Measurement<EnergyUnit>,

    /**
     * Battery usage energy.
     */
    val batteryUsage: Measurement<EnergyUnit>,

    /**
     * Consumption energy.
     */
    val consumption: Measurement<EnergyUnit>,

    /**
     * Battery level.
     */
    val batteryLevel: Measurement<CarbonUnit>,

    /**
     * Energy taken from the grid.
     */
    val fromGrid: Measurement<EnergyUnit>,

    /**
     * Energy fed into the grid.
     */
    val toGrid: Measurement<EnergyUnit>,

    /**
     * Privorio energy, may be null.
     */
    val privorio: Measurement<EnergyUnit>?

) {

    /**
     * Net grid contribution derived from [toGrid] and [fromGrid].
     */
    val netGrid: Measurement<EnergyUnit>
        get() = MeasurementUtils.subtract(toGrid, fromGrid)

}
