package com.bradefen.ui.commons.pdfReader

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.EventProvider
import app.binding.adapters.TemporaryDocumentStore
import com.bradefen.ui.commons.pdfReader.fromUrl.OpenPdfFromUrlFragmentArgs
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resources.ResourceProvider

/**
 * Shows a PDF that the app knows by its web address (the field exchange's terms): it is fetched
 * into a temporary file when the view model is built, then rendered like any other document.
 */
class OpenPdfViewModel(
    eventProvider: EventProvider,
    resProvider: ResourceProvider,
    private val documentStore: TemporaryDocumentStore,
    savedStateHandle: SavedStateHandle
) : PdfReaderViewModel(eventProvider, resProvider) {

    private val args = OpenPdfFromUrlFragmentArgs.fromSavedStateHandle(savedStateHandle)

    init {
        updateToolbarTitle(args.pdfName)
        openExternally()
    }

    override fun openExternally() {
        viewModelScope.launch {
            try {
                val bytes = withContext(Dispatchers.IO) { URL(args.pdfUrl).openStream().use { it.readBytes() } }
                val file = documentStore.saveTemporaryDocument(bytes)
                if (file != null) loadPdf(file) else handleError(IOException("The PDF could not be stored"))
            } catch (exception: IOException) {
                handleError(exception)
            }
        }
    }
}
