/*
 * Sealed root of the event hierarchy that UiEvent and NavigationEvent extend.
 */
package events

sealed class Event
