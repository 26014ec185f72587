package com.bradefen.ui.monitor

import events.NavigationEvent

/**
 * Events of the monitor pages.
 */
sealed class MonitorEvent : NavigationEvent() {
    /** The monitor tutorials take over the chart, so the page clears its chart. */
    object MonitorTutorialsEvent : MonitorEvent()
}
