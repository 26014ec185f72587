package com.bradefen.ui.monitor.tutorials

import app.base.EventProvider
import de.ka.jamit.arch.base.BaseViewModel
import events.NavigationEvent
import javax.inject.Inject

/**
 * Holds no state; it only turns button clicks into navigation events.
 */
class MonitorTutorialsDialogViewModel @Inject constructor(
	eventProvider: EventProvider
) : BaseViewModel(eventProvider) {

	/**
	 * This [NavigationEvent] launches the Tutorial dialogs from the invoking fragment/activity.
	 */
	object TutorialsStartEvent : NavigationEvent()

	/**
	 * This [NavigationEvent] triggers the [MonitorTutorialsAccessManager] to mark the tutorials
	 * "completed".
	 */
	object TutorialsCompletedEvent : NavigationEvent()

	/**
	 * Posts [BaseViewModel.EmptyEvent] and then the "start tutorials" event
	 * @see TutorialsCompletedEvent
	 */
	fun onStartClicked() {
		/**
		 * EmptyEvent always goes out before the start event. onFinishClicked keeps the same order.
		 */
		postEvent(BaseViewModel.EmptyEvent)
		postEvent(TutorialsStartEvent)
	}

	/**
	 * Posts [BaseViewModel.EmptyEvent] and then the "completed tutorials" event
	 * @see TutorialsStartEvent
	 */
	fun onFinishClicked() {
		postEvent(BaseViewModel.EmptyEvent)
		postEvent(TutorialsCompletedEvent)
	}
}
