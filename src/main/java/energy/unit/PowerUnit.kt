package energy.unit

/**
 * factor is the number of watts per unit; kWp shares the kilowatt factor of 1000.
 */
enum class PowerUnit(val qualifier: String, val factor: Int) {
    WATT(qualifier = "W", factor = 1),
    KILO_WATT(qualifier = "kW", factor = 1000),
    KILO_WATT_PEAK(qualifier = "kWp", factor = 1000)
}
