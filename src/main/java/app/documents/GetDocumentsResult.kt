/*
 * Outcome of a document list fetch: the document infos, or an ApiErrorBase describing the failure.
 */
package app.documents

import app.result.ApiErrorBase
import com.bradefen.domain.model.documents.DocumentInfo

sealed class GetDocumentsResult {
    class Success(val documents: List<DocumentInfo>) : GetDocumentsResult()
    class Error(val error: ApiErrorBase) : GetDocumentsResult()
}
