package dashboard.model

import app.measurement.Measurement
import app.measurement.MeasurementUtils
import app.units.CarbonUnit
import energy.unit.PowerUnit
import java.time.Instant

/**
 * The current values of the dashboard.
 */
data class DashboardCurrentValues(

    /**
     * Timestamp of the values.
     */
    val timestamp: Instant?,

    /**
     * Current autarchy.
     */
    val autarchy: Measurement<CarbonUnit>,

    /**
     * Current power generation.
     */
    val generation: Measurement<PowerUnit>,

    /**
     * Current power battery charging.
     */
    val batteryCharging: Measurement<PowerUnit>,

    /**
     * Current power consumption.
     */
    val consumption: Measurement<PowerUnit>,

    /**
     * Current battery fill level.
     */
    val batteryLevel: Measurement<CarbonUnit>,

    /**
     * Current power demand from grid.
     */
    val fromGrid: Measurement<PowerUnit>,

    /**
     * Current power contribution to grid.
     */
    val toGrid: Measurement<PowerUnit>,

    /**
     * Current overall privorio power, may be null.
     */
    val privorio: Measurement<PowerUnit>?

) {

    /**
     * Net grid contribution derived from [toGrid] and [fromGrid].
     */
    val netGrid: Measurement<PowerUnit>
        get() = MeasurementUtils.subtract(toGrid, fromGrid)

}
