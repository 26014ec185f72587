/*
 * Shared stream publishing dashboard widget update outcomes; emitting may suspend.
 */
package app.dashboard.widget

import kotlinx.coroutines.flow.SharedFlow

interface DashboardWidgetEventBus {
    val events: SharedFlow<DashboardWidgetEvent>
    suspend fun emit(widgetEvent: DashboardWidgetEvent)
}
