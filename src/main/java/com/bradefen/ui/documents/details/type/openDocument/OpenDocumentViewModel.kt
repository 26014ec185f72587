/*
 * Downloads the document named by the screen arguments and shows it in the inherited PDF reader.
 * Construction reads the arguments, sets the toolbar title to the document name and starts the
 * download at once. The subscription is kept in disposables, and both stream errors and Error
 * results go to handleError.
 */
package com.bradefen.ui.documents.details.type.openDocument

import androidx.lifecycle.SavedStateHandle
import app.base.EventProvider
import app.documents.DocumentDownloader
import app.documents.DocumentFileResult
import app.energy.subscribeFlowable
import io.reactivex.rxjava3.kotlin.plusAssign
import resources.ResourceProvider
import com.bradefen.ui.commons.pdfReader.PdfReaderViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OpenDocumentViewModel @Inject constructor(
    eventProvider: EventProvider, resProvider: ResourceProvider,
    private val getDocumentAsFileUseCase: DocumentDownloader,
    savedStateHandle: SavedStateHandle
) : PdfReaderViewModel(eventProvider, resProvider) {
    private val args: OpenDocumentFragmentArgs

    /**
     * args must be assigned before openExternally runs, because the override reads it;
     * fromSavedStateHandle throws if documentInfo is missing or null.
     */
    init {
        args = OpenDocumentFragmentArgs.fromSavedStateHandle(savedStateHandle)
        updateToolbarTitle(args.documentInfo.documentName)
        openExternally()
    }

    override fun openExternally() {
        if (args != null)
            disposables += getDocumentAsFileUseCase.downloadDocument(args.documentInfo.documentId, args.isGoodwillPayment).subscribeFlowable(
                ::handleError,
                {
                    // An Error result carries no detail here, so handleError receives a new, empty
                    // Throwable.
                    when (it) {
                        is DocumentFileResult.Success -> loadPdf(it.file)
                        is DocumentFileResult.Error -> handleError(Throwable())
                    }
                }
            )
    }
}
