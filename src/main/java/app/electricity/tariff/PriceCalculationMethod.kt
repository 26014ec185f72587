/*
 * Enumerates the calculation methods a PriceSettings may carry, with UNKNOWN among them.
 */
package app.electricity.tariff

enum class PriceCalculationMethod {
    SELF_CALCULATED,
    AUTOMATIC,
    UNKNOWN
}
