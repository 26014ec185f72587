/*
 * Fetches a document's bytes as a Maybe, either from the goodwill-payment call wrapped in rxMaybe
 * or from the repository's observed document. It saves the bytes in the temporary document store
 * and emits the saved file, or Error when saving returns null.
 */
package app.documents

import app.binding.adapters.TemporaryDocumentStore
import documents.DocumentRepository
import io.reactivex.rxjava3.core.Maybe
import kotlinx.coroutines.rx3.rxMaybe

class DocumentDownloader(
    private val tempFileHelper: TemporaryDocumentStore,
    private val documentsRepository: DocumentRepository,
) {
    fun downloadDocument(documentId: String, isGoodwillPayment: Boolean = false): Maybe<DocumentFileResult> {
        // Earlier temporary documents are cleared immediately when this is called, before anyone
        // subscribes to the returned Maybe.
        tempFileHelper.clearTemporaryDocuments()
        // A goodwill-payment document comes from the goodwill-payment call, as its download worker reads it.
        val content = if (isGoodwillPayment) rxMaybe { documentsRepository.getGoodwillPaymentDocument(documentId).use { it.readBytes() } }
            else documentsRepository.observeDocument(documentId)
        return content.map { docBytes ->
            val file = tempFileHelper.saveTemporaryDocument(docBytes)
            file?.let { DocumentFileResult.Success(it) }
                ?: DocumentFileResult.Error
        }
    }
}
