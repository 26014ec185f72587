/*
 * Calls the repository's migrateSystem for a pair of system ids and maps its three-way result onto
 * either success with availability years or an error.
 */
package documents.statistical.usecase

import app.binding.adapters.Result
import app.result.ApiErrorBase
import app.result.Result as ApiResult
import app.stats.availability.AvailabilityYear
import documents.DocumentRepository

class GetStatisticalDocsForExchangedSystemAvailabilityUseCase(
    private val documentsRepository: DocumentRepository,
) {
    /**
     * migrateSystem takes the ids in the opposite order to this signature: exchanged id first,
     * then new id.
     */
    suspend operator fun invoke(
        newSystemId: String,
        exchangedSystemId: String,
    ): Result<List<AvailabilityYear>, ApiErrorBase> =
        when (val result = documentsRepository.migrateSystem(exchangedSystemId, newSystemId)) {
            is ApiResult.Success -> Result.Success(result.data)
            is ApiResult.Failure -> Result.Error(result.error)
            ApiResult.NoContent -> Result.Error(ApiErrorBase.Generic())
        }
}
