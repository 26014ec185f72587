package app.events

import events.NavigationEvent
import java.time.Instant

/**
 * Asks the screen to show the date range picker from [start] until now; [timeperiod] receives the
 * chosen range and [end] runs when the picker is dismissed.
 */
class ShowDateRangePickerEvent(
    val start: Instant,
    val timeperiod: (Instant, Instant) -> Unit,
    val end: (() -> Unit)?,
) : NavigationEvent()
