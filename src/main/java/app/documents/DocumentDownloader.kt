package app.documents

import app.binding.adapters.TemporaryDocumentStore
import documents.DocumentRepository
import io.reactivex.rxjava3.core.Maybe

class DocumentDownloader(
    private val tempFileHelper: TemporaryDocumentStore,
    private val documentsRepository: DocumentRepository,
) {
    fun downloadDocument(documentId: String): Maybe<DocumentFileResult> {
        // Runs when this is called, before subscription, not once per emitted document.
        tempFileHelper.clearTemporaryDocuments()
        return documentsRepository.observeDocument(documentId).map { docBytes ->
            val file = tempFileHelper.saveTemporaryDocument(docBytes)
            // A null file from the store is reported as Error. There is one result per emitted
            // byte array.
            file?.let { DocumentFileResult.Success(it) }
                ?: DocumentFileResult.Error
        }
    }
}
