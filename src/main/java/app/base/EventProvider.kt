/*
 * Contract for posting events and exposing them to observers as one SingleLiveEvent stream.
 */
package app.base

import events.Event
import events.SingleLiveEvent

interface EventProvider {
    fun postEvent(event: Event)
    val events: SingleLiveEvent<Event>
}
