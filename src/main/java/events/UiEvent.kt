package events

/**
 * Open so that dialog, position and back-press events can extend it.
 */
open class UiEvent : Event()
