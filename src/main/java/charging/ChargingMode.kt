package charging

/**
 * How a wallbox charges. The names are the upper-cased mode types of the API.
 */
enum class ChargingMode {
    SOLAR, COMFORT, FAST, LOCKED
}
