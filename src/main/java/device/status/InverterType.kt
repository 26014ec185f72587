/*
 * Enumerates inverter models, each carrying a label string.
 */
package device.status

enum class InverterType(private val type: String) {
    UNKNOWN("Unknown"),
    STUDER_XTENDER("STUDER.Xtender"),
    VELVENOR_INVERTER_V1("ACME.Inverter V1"),
    VELVENOR_INVERTER_V2("ACME.Inverter V2"),
    VELVENOR_INVERTER_V2_1("ACME.Inverter V2.1"),
    VELVENOR_INVERTER_V3_LV("ACME.Inverter V3 LV");

    /**
     * Returns the constructor string rather than the constant name, so STUDER_XTENDER gives
     * "STUDER.Xtender".
     */
    fun getLabel(): String {
        return type
    }
}
