/*
 * Uploads documents for an explicit system id and year, and maps the repository's three-way result
 * onto the binding adapter Result with Unit on success. Unlike the selected-system upload, it
 * catches no exceptions, so they reach the caller.
 */
package app.documents

import app.binding.adapters.Result
import app.result.ApiErrorBase
import com.bradefen.domain.model.documents.DocumentInfo
import documents.DocumentRepository

class SendStatisticalDocumentsViaEmailUseCase(
    private val documentsRepository: DocumentRepository
) {
    suspend operator fun invoke(systemId: String, documents: List<DocumentInfo>, year: String): Result<Unit, ApiErrorBase> {
        return when (val result = documentsRepository.uploadDocuments(systemId, documents, year)) {
            is app.result.Result.Success -> Result.Success(Unit)
            is app.result.Result.Failure -> Result.Error(result.error)
            // A response without content is reported as a generic error
            is app.result.Result.NoContent -> Result.Error(ApiErrorBase.Generic())
        }
    }
}
