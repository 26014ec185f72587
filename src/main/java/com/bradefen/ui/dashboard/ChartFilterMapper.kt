package com.bradefen.ui.dashboard

import com.bradefen.R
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
            DashboardElement.BUILDING -> Pair(R.id.action_to_monitor, MonitorChartFilter.CONSUMPTION)
            DashboardElement.GENERATION -> Pair(R.id.action_to_monitor, MonitorChartFilter.GENERATION)
            DashboardElement.BATTERY -> Pair(R.id.action_to_monitor, MonitorChartFilter.BATTERY)
            DashboardElement.GRID -> Pair(R.id.action_to_monitor, MonitorChartFilter.GRID)
            DashboardElement.PRIVORIO_DETAILS -> Pair(R.id.action_to_privorio_details, MonitorChartFilter.NONE)
            DashboardElement.PRIVORIO_OVERVIEW -> Pair(R.id.action_to_privorio_details, MonitorChartFilter.NONE)
        }
}
