/*
 * Holds no state; its only action, close, posts EmptyEvent through the event provider.
 */
package com.bradefen.ui.monitor.cards.energySources.dialog

import app.base.EventProvider
import de.ka.jamit.arch.base.BaseViewModel

class EnergySourcesDialogViewModel(eventProvider: EventProvider) : BaseViewModel(eventProvider) {

    fun close() = postEvent(BaseViewModel.EmptyEvent)
}
