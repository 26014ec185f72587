/*
 * Lists the monitor chart's filter options as a ChartFilterType, including NONE.
 */
package com.bradefen.ui.monitor.chart

import androidx.annotation.Keep
import com.bradefen.ui.dashboard.ChartFilterType

@Keep
enum class MonitorChartFilter : ChartFilterType {
    GENERATION,
    CONSUMPTION,
    GRID,
    BATTERY,
    AUTARKY,
    NONE
}
