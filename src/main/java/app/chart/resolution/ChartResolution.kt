package app.chart.resolution

/**
 * Time resolutions from raw data up to a year.
 */
enum class ChartResolution{
    /**
     * Declared finest to coarsest, so ordinal order follows the time span.
     */
    RAW, FIVE_MINUTES, QUARTER_HOUR, HOUR, DAY, WEEK, MONTH, YEAR
}
