/*
 * Models a dashboard payload that nests current readings and today's figures as two separate types
 * rather than one shared values type, and has a non-null vehicle-connected flag.
 */
package com.bradefen.data.api.dashboard.models

import androidx.annotation.Keep
import java.time.Instant

@Keep
data class DashboardDtoV2(
    val currently: Current,
    val today: Today,
    val timestamp: Instant,
    val electricVehicleConnected: Boolean
) {

    /**
     * Current power in watts; privorioInW may be null.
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
        val privorioInW: Double?
    )

    /**
     * Mirrors Current field for field but uses watt-hours instead of watts, while the two
     * percentage fields stay percentages and privorioInWh may be null.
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
        val privorioInWh: Double?
    )

}
