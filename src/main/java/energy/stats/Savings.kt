/*
 * Holds the savings figures; only the electricity savings may be null.
 */
package energy.stats

data class Savings internal constructor(
        val electricitySavings: Double?,
        val currency: String,
        val co2SSavings: Double,
        val trees: Int
)
