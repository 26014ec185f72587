/*
 * Lists two price kinds, GROSS and NET, with no extra data.
 */
package app.electricity

enum class PriceType {
    GROSS,
    NET
}
