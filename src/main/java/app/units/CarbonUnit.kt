package app.units

/**
 * Percentages such as autarky and battery level; ValueLimiter keeps them within 0 and 100.
 */
object CarbonUnit : Unit {
    override val symbol = "%"
    override val factor = 1.0
}
