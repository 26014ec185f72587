/*
 * Maps the repository's three-way result onto GetDocumentsResult for the goodwill-payment
 * documents.
 */
package app.documents

import app.result.Result
import documents.DocumentRepository

class GetGoodwillPaymentDocumentsUseCase(
    private val documentsRepository: DocumentRepository
) {
    /**
     * The goodwill-payment documents of the system [systemId]; NoContent is an empty list.
     */
    suspend operator fun invoke(systemId: String): GetDocumentsResult {
        // A success keeps the repository's list as it is. NoContent alone becomes an empty
        // success, so callers only ever see Success or Error.
        return when (val result = documentsRepository.fetchGoodwillPaymentDocumentInfos(systemId)) {
            is Result.Success -> GetDocumentsResult.Success(result.data)
            is Result.Failure -> GetDocumentsResult.Error(result.error)
            is Result.NoContent -> GetDocumentsResult.Success(emptyList())
        }
    }
}
