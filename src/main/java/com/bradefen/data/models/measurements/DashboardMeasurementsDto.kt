/*
 * Holds one dashboard snapshot: instantaneous power readings in Current, energy totals for the day
 * in Today, the time of the snapshot and whether an electric vehicle is connected. The nested
 * types carry the same figures, except that Current is in watts and Today in watt-hours.
 */
package com.bradefen.data.models.measurements

import androidx.annotation.Keep
import java.time.Instant

@Keep
data class DashboardMeasurementsDto(
    val currently: Current,
    val today: Today,
    val timestamp: Instant,
    val electricVehicleConnected: Boolean
) {
    /**
     * Instantaneous power in watts; privorioInW is nullable, so callers must handle a missing
     * value.
     */
    @Keep
    data class Current(
        val powerGenerationInW: Double,
        val powerConsumptionInW: Double,
        val gridFeedInInW: Double,
        val gridDrawInW: Double,
        val batteryChargeInW: Double,
        val batteryDischargeInW: Double,
        val batteryLevelInPercent: Double,
        val selfSufficiencyInPercent: Double,
        val privorioInW: Double?,
    )

    /**
     * Daily totals in watt-hours, matching Current field for field; privorioInWh is nullable in
     * the same way.
     */
    @Keep
    data class Today(
        val powerGenerationInWh: Double,
        val powerConsumptionInWh: Double,
        val gridFeedInInWh: Double,
        val gridDrawInWh: Double,
        val batteryChargeInWh: Double,
        val batteryDischargeInWh: Double,
        val batteryLevelInPercent: Double,
        val selfSufficiencyInPercent: Double,
        val privorioInWh: Double?,
    )
}
