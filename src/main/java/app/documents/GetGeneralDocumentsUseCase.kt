/*
 * Fetches every document info from the repository and maps the Result to GetDocumentsResult, with
 * NoContent becoming an empty success. Exceptions are not caught here and reach the caller.
 */
package app.documents

import app.result.Result
import documents.DocumentRepository

class GetGeneralDocumentsUseCase(
    private val documentsRepository: DocumentRepository
) {
    suspend operator fun invoke(): GetDocumentsResult {
        return when(val result = documentsRepository.fetchAllDocumentInfos()) {
            is Result.Success -> GetDocumentsResult.Success(result.data)
            is Result.Failure -> GetDocumentsResult.Error(result.error)
            is Result.NoContent -> GetDocumentsResult.Success(emptyList())
        }
    }
}
