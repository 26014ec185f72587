/*
 * Supplies the download worker's stream by asking the repository for the goodwill payment document
 * with the given id. Everything else comes from the base worker.
 */
package com.bradefen.ui.documents.details.type.goodwillPayment

import android.content.Context
import androidx.work.WorkerParameters
import com.bradefen.ui.documents.download.DocumentsDownloadWorker
import documents.DocumentRepository
import java.io.InputStream

/**
 * [DocumentsDownloadWorker] implementation specifically for downloading goodwill payment documents.
 */
class GoodwillPaymentDocumentsDownloadWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    documentsRepository: DocumentRepository
) : DocumentsDownloadWorker(appContext, workerParameters, documentsRepository) {
    /**
     * Returns the repository's stream unchanged, including null.
     */
    override suspend fun fetchDocumentStream(documentId: String): InputStream? {
        return documentsRepository.getGoodwillPaymentDocument(documentId)
    }
}
