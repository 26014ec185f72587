/*
 * Wraps a percent number. The mutable symbol field is excluded from equality.
 */
package energy.unit

data class Percent(val value: Double) {
    var symbol = "%"
}
