/*
 * Wraps one mutable shared flow behind a read-only view. Widgets can emit events, and with replay
 * = 1 a subscriber that joins late still receives the most recent event.
 */
package app.widget.events

import app.dashboard.widget.DashboardWidgetEvent
import app.dashboard.widget.DashboardWidgetEventBus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class WidgetEventBus : DashboardWidgetEventBus {

    private val mutableEvents = MutableSharedFlow<DashboardWidgetEvent>(
        replay = 1,
    )
    private val eventFlow: SharedFlow<DashboardWidgetEvent> = mutableEvents.asSharedFlow()

    override val events: SharedFlow<DashboardWidgetEvent> get() = eventFlow

    override suspend fun emit(widgetEvent: DashboardWidgetEvent) = mutableEvents.emit(widgetEvent)
}
