/*
 * Sets up the shared StandardDocumentsViewModel for general documents by passing the injected
 * email, sending, deleting and date-formatting dependencies through unchanged. The class adds no
 * members, so loading, reloading, emailing and deleting all come from its superclasses.
 */
package com.bradefen.ui.documents.details.type.standard.general

import app.base.EventProvider
import app.binding.adapters.DateTimeFormatter2
import app.documents.DeleteDocumentsUseCase
import app.documents.GetGeneralDocumentsUseCase
import app.documents.SendDocumentsViaEmailUseCase
import resources.ResourceProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import documents.details.standard.StandardDocumentsViewModel
import javax.inject.Inject
import user.EmailAddressLoader

/**
 * getGeneralDocumentsUseCase::invoke hands the base class the use case's invoke as a plain
 * function value instead of the use case object.
 */
@HiltViewModel
class GeneralDocumentsViewModel @Inject constructor(
    eventProvider: EventProvider,
    resProvider: ResourceProvider,
    getUserEmailUseCase: EmailAddressLoader,
    sendDocumentsViaEmailUseCase: SendDocumentsViaEmailUseCase,
    deleteDocumentsUseCase: DeleteDocumentsUseCase,
    getGeneralDocumentsUseCase: GetGeneralDocumentsUseCase,
    dateTimeFormatter: DateTimeFormatter2
) : StandardDocumentsViewModel(
    eventProvider,
    resProvider,
    getUserEmailUseCase,
    getGeneralDocumentsUseCase::invoke,
    sendDocumentsViaEmailUseCase,
    deleteDocumentsUseCase,
    dateTimeFormatter
)
