/*
 * Loads the selected system's OpenAPI tokens and turns repository results and thrown exceptions
 * into a Success or Failure result, letting only coroutine cancellation escape.
 */
package app.usecase.openapi

import app.api.system.OpenApiTokenApi
import app.energy.toErrorResult
import app.model.ItemDetail
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.result.Result
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

class GetOpenApiTokensUseCase(
    private val systemRepository: SystemRepository,
    private val openApiRepository: OpenApiTokenApi
) {

    sealed interface GetOpenApiTokensResult {
        data class Success(val openApiTokens: List<ItemDetail>) : GetOpenApiTokensResult
        data class Failure(val commonError: ApiErrorBase) : GetOpenApiTokensResult
    }

    /**
     * The system ID is read inside the try, so a failure to get the selected system also ends up
     * as a Failure from the catch below.
     */
    suspend operator fun invoke(): GetOpenApiTokensResult {
        return try {
            val systemId = systemRepository.getSelectedSystem().systemId

            // NoContent carries no list, so it is reported as a generic failure rather than as an
            // empty Success.
            when (val result = openApiRepository.listOpenApiTokens(systemId)) {
                is Result.Success -> GetOpenApiTokensResult.Success(result.data)
                is Result.Failure -> GetOpenApiTokensResult.Failure(result.error)
                is Result.NoContent -> GetOpenApiTokensResult.Failure(ApiErrorBase.Generic())
            }
        } catch (e: Exception) {
            // Throws cancellation when the coroutine is no longer active, so a cancelled caller is
            // not handed a Failure.
            coroutineContext.ensureActive()
            GetOpenApiTokensResult.Failure(e.toErrorResult())
        }
    }
}
