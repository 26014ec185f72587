/*
 * Fetches the availability years of statistical documents for one system and maps the repository's
 * three-way result onto the app's Result type.
 */
package documents.statistical.usecase

import app.binding.adapters.Result
import app.result.ApiErrorBase
import app.result.Result as ApiResult
import app.stats.availability.AvailabilityYear
import documents.DocumentRepository

class GetStatisticalDocsAvailabilityUseCase(
    private val documentsRepository: DocumentRepository
) {
    suspend operator fun invoke(
        systemId: String
    ): Result<List<AvailabilityYear>, ApiErrorBase> {
        return when (val result = documentsRepository.fetchDocuments(systemId)) {
            is ApiResult.Success -> Result.Success(result.data)
            is ApiResult.Failure -> Result.Error(result.error)
            // NoContent is not treated as an empty list; it becomes a generic error.
            ApiResult.NoContent -> Result.Error(ApiErrorBase.Generic())
        }
    }
}
