/*
 * Maps each provider option to the fixed provider name string it carries.
 */
package app.electricity.tariff

enum class ElectricityProviderOption(val providerName: String) {
    DEFAULT_ELECTRICITY_PROVIDER("FIXED_UNKNOWN"),
    VELVENOR_ELECTRICITY_PROVIDER("VELVENOR")
}
