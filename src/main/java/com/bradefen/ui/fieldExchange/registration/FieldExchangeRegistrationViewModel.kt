package com.bradefen.ui.fieldExchange.registration

import androidx.databinding.ObservableField
import app.base.EventProvider
import de.ka.jamit.arch.base.BaseViewModel

/**
 * The registration activity's own state: the title of the step on show.
 */
class FieldExchangeRegistrationViewModel(eventProvider: EventProvider) : BaseViewModel(eventProvider) {
    val stepTitle = ObservableField<String>()
}
