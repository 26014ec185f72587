/*
 * Holds PV generation in kWh and its split into self-consumption and grid.
 */
package energy.stats

data class PVGenerationStats internal constructor(
    val pvGenerationInKWH: Double,
    val selfConsumptionInPercent: Double,
    val intoGridInPercent: Double
)
