/*
 * Factors are relative to the euro, so 250 ct equals 2.5 €.
 */
package app.units

/**
 * Money amounts.
 */
enum class Currency(override val symbol: String, override val factor: Double) : Unit {
    EURO("€", 1.0),
    CENT("ct", 0.01)
}
