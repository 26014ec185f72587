/*
 * Enumerates battery makers, each holding a private name string.
 */
package device.status

enum class BatteryManufacturer(private val type: String) {
    UNKNOWN("Unknown"),
    PANASONIC("Panasonic"),
    BMZ("BMZ"),
    LG("LG"),
    ADS_TEC("ADS-TEC"),
    SAMSUNG("Samsung")
}
