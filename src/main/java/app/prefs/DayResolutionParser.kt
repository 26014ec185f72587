package app.prefs

import app.chart.resolution.Resolution
import java.util.Locale

/**
 * Case-insensitive; returns null for any other text.
 */
fun String.toDayResolution(): Resolution? {
    // Locale.ROOT keeps the uppercasing the same in every device locale.
    return when(toUpperCase(Locale.ROOT)) {
        "QUARTER_HOUR" -> Resolution.QUARTER_HOUR
        "HOUR" -> Resolution.HOUR
        "FIVE_MINUTES" -> Resolution.FIVE_MINUTES
        else -> null
    }
}
