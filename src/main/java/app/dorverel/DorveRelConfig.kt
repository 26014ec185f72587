/*
 * Immutable snapshot of a dorveRel configuration, including the feed-in limit and the modification
 * date.
 */
package app.dorverel

data class DorveRelConfig(
    val feedInLimitationInPercent: Int,
    val dorveRelMode: DorveRelMode,
    val capacityLimitInPercent: Int,
    val dorveRelLocalEndTime: String,
    val modificationDateInSeconds: Double
)
