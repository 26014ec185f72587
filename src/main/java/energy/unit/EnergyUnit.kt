package energy.unit

/**
 * factor is the number of watt-seconds per unit, so one kWh is 3,600,000 Ws, which still fits in
 * an Int.
 */
enum class EnergyUnit(val qualifier: String, val factor: Int) {
    WATT_SECOND(qualifier = "Ws", factor = 1),
    WATT_HOUR(qualifier = "Wh", factor = 3600),
    KILO_WATT_HOUR(qualifier = "kWh", factor = 3600 * 1000)
}
