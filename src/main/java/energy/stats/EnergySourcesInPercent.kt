/*
 * Holds the energy shares from PV, battery and grid, in percent.
 */
package energy.stats

data class EnergySourcesInPercent internal constructor(
    val pvInPercent: Double,
    val batteryInPercent: Double,
    val gridInPercent: Double
)
