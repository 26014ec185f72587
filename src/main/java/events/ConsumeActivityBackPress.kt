/*
 * UI event signalling an activity back press, marked consumed by default.
 */
package events

data class ConsumeActivityBackPress(val consumed: Boolean = true) : UiEvent()
