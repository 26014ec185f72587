/*
 * Holds a power amount together with its unit, defaulting to zero watts.
 */
package energy.unit

data class Power(val value: Double = 0.0, val unit: PowerUnit = PowerUnit.WATT)
