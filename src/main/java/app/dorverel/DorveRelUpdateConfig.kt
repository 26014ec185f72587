package app.dorverel

/**
 * Writable subset of DorveRelConfig; feed-in limit and modification date are not included.
 */
data class DorveRelUpdateConfig(
    val dorveRelMode: DorveRelMode,
    val capacityLimitInPercent: Int,
    val dorveRelLocalEndTime: String,
)
