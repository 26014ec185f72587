package app.content

import app.chart.resolution.ChartResolution

/**
 * The short label of a resolution, as the settings item's title shows it.
 */
fun ChartResolution.label(): String = when (this) {
    ChartResolution.FIVE_MINUTES -> "5 min"
    ChartResolution.QUARTER_HOUR -> "15 min"
    ChartResolution.HOUR -> "60 min"
    else -> name.lowercase()
}
