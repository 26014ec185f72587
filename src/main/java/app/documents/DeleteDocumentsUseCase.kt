/*
 * Runs the repository's checkDocument call for every given document in parallel and folds the
 * answers into one DeleteDocumentsResult. The result is Success if each answer is a successful
 * true, NotAllDeleted if any answer is false, a failure or NoContent, and Error if an exception
 * escapes.
 */
package app.documents

import logging.Logger
import app.result.Result
import com.bradefen.domain.model.documents.DocumentInfo
import documents.DocumentRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

class DeleteDocumentsUseCase(
    private val documentsRepository: DocumentRepository
) {

    suspend operator fun invoke(documentInfo: List<DocumentInfo>): DeleteDocumentsResult {
        return try {
            // coroutineScope makes the async calls its children, so one thrown exception cancels
            // the rest and reaches the catch below.
            coroutineScope {
                val deleteResultList = documentInfo
                    .map { async { documentsRepository.checkDocument(it.documentId) } }
                    .awaitAll()
                    .map {
                        when (it) {
                            is Result.Success -> it.data
                            is Result.Failure -> false
                            is Result.NoContent -> false
                        }
                    }

                // An empty input list produces no false entries and therefore counts as Success.
                if(deleteResultList.contains(false)) DeleteDocumentsResult.NotAllDeleted
                else DeleteDocumentsResult.Success
            }
        } catch (e: Exception) {
            // Rethrows if the coroutine was cancelled instead of reporting an error
            coroutineContext.ensureActive()
            Logger.d(e)
            return DeleteDocumentsResult.Error
        }
    }
}
