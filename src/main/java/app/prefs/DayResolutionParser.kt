/*
 * Parses stored day-resolution text case-insensitively into a ChartResolution and returns null for
 * anything else.
 */
package app.prefs

import app.chart.resolution.ChartResolution
import java.util.Locale

fun String.toDayResolution(): ChartResolution? {
    return when(toUpperCase(Locale.ROOT)) {
        "QUARTER_HOUR" -> ChartResolution.QUARTER_HOUR
        "HOUR" -> ChartResolution.HOUR
        "FIVE_MINUTES" -> ChartResolution.FIVE_MINUTES
        else -> null
    }
}
