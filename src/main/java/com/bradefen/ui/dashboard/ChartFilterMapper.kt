package com.bradefen.ui.dashboard

import com.bradefen.ui.monitor.chart.MonitorChartFilter

/**
 * Chooses the navigation action and chart filter for a tapped dashboard element.
 */
class ChartFilterMapper {
    // first: navigation action id, second: chart filter
    fun mapToFilter(element: DashboardElement): Pair<Int, ChartFilterType> =
        when (element) {
            // The four energy elements open the monitor with their own filter. Both privorio
            // elements use the privorio action with NONE. There is no else, so a new
            // DashboardElement needs a branch here.
            DashboardElement.BUILDING -> Pair(2131361862, MonitorChartFilter.CONSUMPTION)
            DashboardElement.GENERATION -> Pair(2131361862, MonitorChartFilter.GENERATION)
            DashboardElement.BATTERY -> Pair(2131361862, MonitorChartFilter.BATTERY)
            DashboardElement.GRID -> Pair(2131361862, MonitorChartFilter.GRID)
            DashboardElement.PRIVORIO_DETAILS -> Pair(2131361866, MonitorChartFilter.NONE)
            DashboardElement.PRIVORIO_OVERVIEW -> Pair(2131361866, MonitorChartFilter.NONE)
        }
}
