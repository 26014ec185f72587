package app.units

/**
 * Percentages of the monitor's battery level; ValueLimiter keeps them within 0 and 100.
 */
object CostUnit : Unit {
    override val symbol = "%"
    override val factor = 1.0
}
