package app.widget.events

import app.dashboard.widget.DashboardWidgetEvent
import app.dashboard.widget.DashboardWidgetEventBus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class WidgetEventBus : DashboardWidgetEventBus {

    /**
     * With replay = 1, a collector that subscribes late still receives the most recent event, but
     * only that one.
     */
    private val events = MutableSharedFlow<DashboardWidgetEvent>(
        replay = 1,
    )
    private val eventFlow: SharedFlow<DashboardWidgetEvent> = events.asSharedFlow()

    override fun getEvents(): SharedFlow<DashboardWidgetEvent> = eventFlow

    override suspend fun emit(widgetEvent: DashboardWidgetEvent) = events.emit(widgetEvent)
}
