package app.dashboard.widget

import Wd.A_2

/**
 * Emitting suspends, so it must be called from a coroutine.
 */
interface DashboardWidgetEventBus {
    val events: A_2<DashboardWidgetEvent>
    suspend fun emit(widgetEvent: DashboardWidgetEvent)
}
