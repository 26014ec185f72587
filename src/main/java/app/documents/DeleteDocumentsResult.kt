/*
 * Outcomes of a bulk document operation: all succeeded, some did not, or an exception occurred.
 */
package app.documents

sealed class DeleteDocumentsResult {
    data object Success: DeleteDocumentsResult()
    data object NotAllDeleted: DeleteDocumentsResult()
    data object Error: DeleteDocumentsResult()
}
