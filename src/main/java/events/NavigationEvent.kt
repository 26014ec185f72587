/*
 * Open base for navigation events, making each subclass an Event.
 */
package events

open class NavigationEvent : Event()
