/*
 * Default EventProvider that pushes each posted event into one SingleLiveEvent stream.
 */
package app.base

import events.Event
import events.SingleLiveEvent

class DefaultEventProvider : EventProvider {
    override val events = SingleLiveEvent<Event>()

    override fun postEvent(event: Event) {
        events.dispatchValue(event)
    }
}
