/*
 * Uploads a list of documents for the currently selected system and reduces the repository's
 * three-way result to a two-case Success or Error. The system id is fetched from the system
 * repository first and then passed to the upload. Repository failures keep their ApiErrorBase,
 * while any thrown exception is logged and converted into an Error unless the coroutine was
 * cancelled.
 */
package app.documents

import app.energy.toErrorResult
import logging.Logger
import app.repository.SystemRepository
import app.result.ApiErrorBase
import com.bradefen.domain.model.documents.DocumentInfo
import documents.DocumentRepository
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class SendDocumentsViaEmailUseCase(
    private val systemRepository: SystemRepository,
    private val documentsRepository: DocumentRepository,
) {
    sealed class Result {
        data object Success: Result()
        data class Error(val error: ApiErrorBase): Result()
    }

    suspend operator fun invoke(documents: List<DocumentInfo>): Result {
        // Any exception from either repository call, including the selected-system lookup, lands
        // in the catch block below.
        return try {
            when (val selectedSystem = systemRepository.getSelectedSystem().systemId) {
                else -> {
                    when (val result =
                        documentsRepository.uploadSystemDocuments(selectedSystem, documents)) {
                        is app.result.Result.Success -> Result.Success
                        is app.result.Result.Failure -> Result.Error(result.error)
                        // A response without content is reported as a generic error
                        is app.result.Result.NoContent -> Result.Error(ApiErrorBase.Generic())
                    }
                }
            }
        }
        catch (ex: Exception) {
            Logger.d(ex)
            // Rethrows if the coroutine was cancelled instead of returning an error
            coroutineContext.ensureActive()
            return Result.Error(ex.toErrorResult())
        }
    }
}
