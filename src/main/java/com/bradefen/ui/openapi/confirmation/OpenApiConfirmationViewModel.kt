/*
 * Exposes delete and cancel actions that each post one singleton event, which the confirmation
 * dialog maps onto its callbacks.
 */
package com.bradefen.ui.openapi.confirmation

import app.base.DefaultEventProvider
import de.ka.jamit.arch.base.BaseViewModel
import events.NavigationEvent
import javax.inject.Inject

class OpenApiConfirmationViewModel @Inject constructor(
) : BaseViewModel(DefaultEventProvider()) {

    fun deleteItem() {
        postEvent(DeleteItemEvent)
    }

    fun cancel() {
        postEvent(CancelEvent)
    }

    /**
     * These are singleton objects, so the dialog matches them by equality.
     */
    data object DeleteItemEvent : NavigationEvent() {
        override fun toString() = "DeleteItem"
    }

    data object CancelEvent : NavigationEvent() {
        override fun toString() = "Cancel"
    }
}
