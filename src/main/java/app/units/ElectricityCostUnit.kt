package app.units

/**
 * Electricity prices per amount of energy, as the tariff settings and the price forecast give them.
 */
enum class ElectricityCostUnit(override val symbol: String, override val factor: Double) : Unit {
    CENT_PER_KILO_WATT_HOUR("ct/kWh", 1.0)
}
