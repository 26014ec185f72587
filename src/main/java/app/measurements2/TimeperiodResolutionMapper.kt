/*
 * Maps every Timeperiod to a ChartResolution one step finer than the period, with HOUR and
 * THREE_HOURS both using raw data; the when has no else branch.
 */
package app.measurements2

import app.chart.resolution.ChartResolution
import com.bradefen.utils.Timeperiod

fun Timeperiod.toResolution() = when (this) {
    Timeperiod.HOUR, Timeperiod.THREE_HOURS -> ChartResolution.RAW
    Timeperiod.DAY_5_MIN -> ChartResolution.FIVE_MINUTES
    Timeperiod.DAY_15_MIN -> ChartResolution.QUARTER_HOUR
    Timeperiod.DAY -> ChartResolution.HOUR
    Timeperiod.WEEK -> ChartResolution.DAY
    Timeperiod.MONTH -> ChartResolution.WEEK
    Timeperiod.YEAR -> ChartResolution.MONTH
    Timeperiod.OVERALL -> ChartResolution.YEAR
}
