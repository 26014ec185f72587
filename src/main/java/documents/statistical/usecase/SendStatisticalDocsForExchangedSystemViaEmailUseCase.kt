/*
 * Hands the new and exchanged system ids, a document list and a year to the repository's
 * migrateDocuments call, then reduces the outcome to success or error.
 */
package documents.statistical.usecase

import app.binding.adapters.Result
import app.result.ApiErrorBase
import app.result.Result as ApiResult
import com.bradefen.domain.model.documents.DocumentInfo
import documents.DocumentRepository

class SendStatisticalDocsForExchangedSystemViaEmailUseCase(
    private val documentsRepository: DocumentRepository,
) {
    /**
     * The ids go to migrateDocuments in the order they arrive here, unlike the migrateSystem call,
     * and any success payload is discarded in favor of Unit.
     */
    suspend operator fun invoke(
        newSystemId: String,
        exchangedSystemId: String,
        documents: List<DocumentInfo>,
        year: String,
    ): Result<Unit, ApiErrorBase> =
        when (val result = documentsRepository.migrateDocuments(newSystemId, exchangedSystemId, documents, year)) {
            is ApiResult.Success -> Result.Success(Unit)
            is ApiResult.Failure -> Result.Error(result.error)
            is ApiResult.NoContent -> Result.Error(ApiErrorBase.Generic())
        }
}
