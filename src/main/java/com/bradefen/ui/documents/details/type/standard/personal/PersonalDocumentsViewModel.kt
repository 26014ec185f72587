/*
 * Gives the personal documents screen its view model. It reuses StandardDocumentsViewModel and
 * changes only where the document list comes from.
 */
package com.bradefen.ui.documents.details.type.standard.personal

import app.binding.adapters.DateTimeFormatter2
import app.base.EventProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import resources.ResourceProvider
import documents.details.standard.StandardDocumentsViewModel
import app.documents.DeleteDocumentsUseCase
import app.documents.GetPersonalDocumentsUseCase
import app.documents.SendDocumentsViaEmailUseCase
import user.EmailAddressLoader

/**
 * The personal-documents use case is passed as a function reference to its invoke, so the base
 * class loads personal documents. All other dependencies are passed through unchanged.
 */
@HiltViewModel
class PersonalDocumentsViewModel @Inject constructor(
    eventProvider: EventProvider,
    resProvider: ResourceProvider,
    getUserEmailUseCase: EmailAddressLoader,
    getPersonalDocumentsUseCase: GetPersonalDocumentsUseCase,
    sendDocumentsViaEmailUseCase: SendDocumentsViaEmailUseCase,
    deleteDocumentsUseCase: DeleteDocumentsUseCase,
    dateTimeFormatter: DateTimeFormatter2,
) : StandardDocumentsViewModel(
    eventProvider,
    resProvider,
    getUserEmailUseCase,
    getPersonalDocumentsUseCase::invoke,
    sendDocumentsViaEmailUseCase,
    deleteDocumentsUseCase,
    dateTimeFormatter,
)
