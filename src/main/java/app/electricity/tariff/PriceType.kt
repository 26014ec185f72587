/*
 * Enumerates the price types a PriceSettings may carry, with UNKNOWN among them.
 */
package app.electricity.tariff

enum class PriceType {
    DYNAMIC,
    FIXED,
    UNKNOWN
}
