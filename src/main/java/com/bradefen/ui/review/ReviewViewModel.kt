/*
 * Drives the review prompt: the screen calls emitReviewEvent or emitCloseEvent to post an event
 * through the base view model, and when the model is cleared it asks the user-information helper
 * to process its state.
 */
package com.bradefen.ui.review

import androidx.lifecycle.viewModelScope
import app.base.EventProvider
import app.userinformation.UserInformationHelper
import de.ka.jamit.arch.base.BaseViewModel
import events.NavigationEvent
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReviewViewModel(
    eventProvider: EventProvider,
    val userInformationHelper: UserInformationHelper
) : BaseViewModel(eventProvider) {

    object ReviewEvent : NavigationEvent()

    fun emitReviewEvent() = postEvent(ReviewEvent)
    fun emitCloseEvent() = postEvent(EmptyEvent)

    override fun onCleared() {
        /**
         * NonCancellable replaces the job of viewModelScope, which is cancelled while the model is
         * cleared, so processState still runs.
         */
        viewModelScope.launch(NonCancellable) {
            withContext(NonCancellable) {
                userInformationHelper.processState()
            }
        }
        super.onCleared()
    }
}
