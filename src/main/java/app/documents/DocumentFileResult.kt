/*
 * Outcome of saving a downloaded document: the temporary file, or Error when it could not be
 * saved.
 */
package app.documents

import java.io.File

sealed class DocumentFileResult {
    class Success(val file: File) : DocumentFileResult()
    data object Error : DocumentFileResult()
}
