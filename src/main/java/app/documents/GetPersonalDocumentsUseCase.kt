/*
 * Looks up the selected system, then fetches that system's document infos and maps the Result to
 * GetDocumentsResult, with NoContent becoming an empty success. Any exception from either call
 * becomes an Error built by toErrorResult, while a cancellation is rethrown instead.
 */
package app.documents

import app.energy.toErrorResult
import logging.Logger
import app.repository.SystemRepository
import app.result.Result
import documents.DocumentRepository
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

class GetPersonalDocumentsUseCase(
    private val systemRepository: SystemRepository,
    private val documentsRepository: DocumentRepository
) {
    suspend operator fun invoke(): GetDocumentsResult {
        return try {
            // The system id must be known first, so the two repository calls run in sequence; if
            // this lookup throws, the fetch is skipped.
            val selectedSystem = systemRepository.getSelectedSystem()

            when(val result = documentsRepository.fetchDocumentInfos(selectedSystem.systemId)) {
                is Result.Success -> GetDocumentsResult.Success(result.data)
                is Result.Failure -> GetDocumentsResult.Error(result.error)
                is Result.NoContent -> GetDocumentsResult.Success(emptyList())
            }
        } catch (e: Exception) {
            Logger.d(e)
            // Rethrows if the coroutine was cancelled instead of reporting an error
            coroutineContext.ensureActive()
            GetDocumentsResult.Error(e.toErrorResult())
        }
    }
}
