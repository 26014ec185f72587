package analytics.events

/**
 * Event that contains all basic information about occurred event.
 */
sealed class NamedEvent (val name: String)
