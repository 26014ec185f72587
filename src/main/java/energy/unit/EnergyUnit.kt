package energy.unit

import app.units.Unit

/**
 * factor is the number of watt-seconds per unit, so one kWh is 3,600,000 Ws.
 */
enum class EnergyUnit(val qualifier: String, override val factor: Double) : Unit {
    WATT_SECOND(qualifier = "Ws", factor = 1.0),
    WATT_HOUR(qualifier = "Wh", factor = 3600.0),
    KILO_WATT_HOUR(qualifier = "kWh", factor = 3600.0 * 1000);

    override val symbol: String get() = qualifier
}
