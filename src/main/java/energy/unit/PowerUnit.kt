package energy.unit

import app.units.Unit

/**
 * Lists power units, where factor is the number of watts per unit. KILO_WATT and KILO_WATT_PEAK
 * share the factor 1000.
 */
enum class PowerUnit(val qualifier: String, override val factor: Double) : Unit {
    WATT(qualifier = "W", factor = 1.0),
    KILO_WATT(qualifier = "kW", factor = 1000.0),
    KILO_WATT_PEAK(qualifier = "kWp", factor = 1000.0);

    override val symbol: String get() = qualifier
}
